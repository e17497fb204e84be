package com.dortalor.android.sdk.ads.data.sources.remote.model

/**
 * One ad of the network: a bid asks with adunit set; the answer fills the rest. format is
 * DortaLorAdFormat's value; content is the HTML, or the VAST XML of a video.
 */
class RemoteDortaLorAd {
    var adunit: String? = null
    var id: String? = null
    var format: String? = null
    var content: String? = null
    var price: Double? = null
    var network: String? = null
    var impressiontracker: List<String>? = null
    var clicktracker: List<String>? = null
    var lurl: String? = null

    override fun toString() = "RemoteDortaLorAd(adunit=$adunit, id=$id, format=$format, network=$network, price=$price)"
}
