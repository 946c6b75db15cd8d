package sequences

/** Text that wraps another text. */
interface WrappedSequence : CharSequence
