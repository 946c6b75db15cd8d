package errors

import java.io.IOException

/** The answer server answered with an error status (400 or 500), given as the message. */
class HttpErrorException(message: String) : IOException(message)
