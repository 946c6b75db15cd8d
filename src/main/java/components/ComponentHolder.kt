package components

/** A component that a Firebase component container hands out. */
interface ComponentHolder
