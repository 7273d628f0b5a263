/*
 * Empty abstract base type for events; it declares no members.
 */
package com.solraren.android.sdk;

public abstract class BaseEvent {
}
