/*
 * Each getter runs XPath queries over the whole document with a fresh evaluator. Paths starting
 * with "//" match elements at any depth, in document order.
 */
package com.dortalor.sdk.ads

import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.NodeList

/**
 * A parsed VAST document (inline linear ad), read through XPath.
 */
class VastAd(private val document: Document) {

    class VideoClicks(private val clickThrough: String?, private val clickTracking: List<String>) {
        fun getClickThrough(): String? = clickThrough
        fun getClickTrackingUrls(): List<String> = clickTracking
    }

    private fun nodes(xpath: String): NodeList =
        XPathFactory.newInstance().newXPath().evaluate(xpath, document, XPathConstants.NODESET) as NodeList

    /**
     * Trimmed, non-empty texts of the nodes that xpath selects.
     */
    fun getUrls(xpath: String): List<String> {
        val list = nodes(xpath)
        return (0 until list.length).mapNotNull { list.item(it).textContent?.trim()?.takeIf(String::isNotEmpty) }
    }

    /**
     * If the document holds several media files, the first one wins.
     */
    fun getMediaUrl(): String? = getUrls("//MediaFile").firstOrNull()

    fun getDuration(): String? = getUrls("//Duration").firstOrNull()

    fun getVideoClicks(): VideoClicks =
        VideoClicks(getUrls("//VideoClicks/ClickThrough").firstOrNull(), getUrls("//VideoClicks/ClickTracking"))

    /**
     * Tracking URLs by event; events this player does not know are left out.
     */
    fun getTrackingEvents(): HashMap<VastEvent, List<String>> {
        val events = HashMap<VastEvent, List<String>>()
        val list = nodes("//Tracking")
        for (i in 0 until list.length) {
            // //Tracking selects only elements, so this cast holds.
            val node = list.item(i) as Element
            // The match is case-sensitive against enum names. An absent attribute reads as "" and
            // matches nothing, so the node is skipped.
            val event = VastEvent.entries.firstOrNull { it.name == node.getAttribute("event") } ?: continue
            val url = node.textContent?.trim().orEmpty()
            // Several Tracking nodes with the same event collect all their URLs in document order.
            if (url.isNotEmpty()) events[event] = events[event].orEmpty() + url
        }
        // When Impression elements exist, they replace any Tracking entries whose event is
        // "impression".
        getUrls("//Impression").takeIf { it.isNotEmpty() }?.let { events[VastEvent.impression] = it }
        return events
    }
}
