/*
 * Holds a single intent dimension string, empty unless one is given.
 */
package com.melrevia.cui.data

class GAInstance(val intentDimension: String = "")
