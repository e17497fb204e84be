package com.dortalor.sdk.ads

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource

/**
 * Reads the VAST XML of a bid answer into holder.vastAd; an ad without a media file is not kept.
 */
class VastParseTask(
    private val holder: VastHolder,
    private val vastPlayer: VastPlayer,
    private val xmlData: String
) {
    fun doInBackground(): VastError {
        val document = try {
            DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xmlData.trim())))
        } catch (e: Exception) {
            AdLogger.logError("VAST parse failed: ${e.message}")
            return VastError.ERROR_XML_PARSE
        }
        val ad = VastAd(document)
        if (!ad.getMediaUrl().isNullOrBlank()) holder.vastAd = ad
        return VastError.ERROR_NONE
    }
}
