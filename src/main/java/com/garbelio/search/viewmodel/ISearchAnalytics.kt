/*
 * Declares an empty interface that SearchViewModel lists among its supertypes.
 */
package com.garbelio.search.viewmodel

interface ISearchAnalytics
