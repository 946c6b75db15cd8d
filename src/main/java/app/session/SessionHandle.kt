/*
 * Declares an empty class; its instances carry no state of their own.
 */
package app.session

class SessionHandle
