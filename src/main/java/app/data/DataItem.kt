package app.data

/** A value that SemanticsLambda kind 24 hands back as it is; no file reads a member of it. */
class DataItem
