/*
 * TrackingController uses webUrl as the address its identifier cookies are set on.
 */
package com.melrevia.tracking

/**
 * What tracking needs from the configuration: the web site whose pages share the app's
 * analytics identifiers through cookies.
 */
interface ITrackingModel {
    val webUrl: String
}
