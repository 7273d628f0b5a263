package com.garbelio.cui.repository

/**
 * Program G's chat conversation source: the same converse call as program M's, answering each
 * turn with the bot's elements, the conversation's id and its tracking.
 */
interface ICUIRepository : com.melrevia.cui.repository.ICUIRepository
