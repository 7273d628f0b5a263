/*
 * Combines subscription and sending into one engine contract.
 */
package com.garbelio.events

interface IEventsEngine : IEventStreamConnection, IEventSender
