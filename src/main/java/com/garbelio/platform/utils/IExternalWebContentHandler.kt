package com.garbelio.platform.utils

/** Program G's handler for web content opened outside the app, on program M's contract. */
interface IExternalWebContentHandler : com.melrevia.webview.IExternalWebContentHandler
