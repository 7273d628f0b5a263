package com.garbelio.cui.assets

/**
 * Program G's chat image loader: program M's loader interface under the name the chat code uses.
 */
interface INetworkAssetLoader : com.melrevia.utils.assetloading.INetworkAssetLoader
