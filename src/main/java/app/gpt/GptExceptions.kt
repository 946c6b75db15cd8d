package app.gpt

// The failures of an answer request that the error handlers tell apart.

/** No App Check or user token could be had for the request. */
class GptAuthException(message: String) : Exception(message)

/** The answer server refused the request for its quota (HTTP 429). */
class GptQuotaException(message: String) : Exception(message)

typealias TicketMapper = GptAuthException

typealias DeleteFailureListener = GptQuotaException
