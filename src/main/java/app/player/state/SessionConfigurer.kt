/*
 * Writes a semantics receiver for one text field from its transformed text, value and options, and
 * attaches action objects that capture the field state, selection manager and focus handle.
 * autoPlay alone decides whether the field is marked disabled. autoPlay true with muted false
 * makes it editable, which adds the set-text, insert, cut and paste actions. Selection, IME
 * action, click and long-click entries are added every time. Every action is stored as an AioEntry
 * with null as its first argument.
 */
package app.player.state

import focus.FocusHandle
import selection.SelectionManager
import semantics.AioEntry
import semantics.SemanticsActions
import semantics.SemanticsConfiguration
import semantics.SemanticsFunctions
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import text.TextRange
import textinput.FieldValue
import textinput.ImeActionValue
import textinput.InputOptions
import textinput.OffsetMapping
import textinput.TransformedValue

/**
 * Fills in the semantics of a text field: its text, selection, state and the
 * actions that apply to it.
 */
internal class SessionConfigurer(
    val source: TransformedValue,
    val config: FieldValue,
    val autoPlay: Boolean,
    val muted: Boolean,
    val track: InputOptions,
    val listener: FieldState,
    val session: OffsetMapping,
    val renderer: SelectionManager,
    val scope: FocusHandle,
) : (SemanticsReceiver) -> Unit {
    override fun invoke(input: SemanticsReceiver) {
        SemanticsProperties.editableText.set(input, source.text)

        SemanticsProperties.textSelection.set(input, TextRange(config.selection))

        if (!autoPlay) {
            (input as SemanticsConfiguration).put(SemanticsProperties.disabled, Unit)
        }

        // Example: autoPlay true and muted false give editable true; autoPlay false gives disabled
        // and no editing actions, whatever muted is.
        val isMuted = autoPlay && !muted
        SemanticsProperties.editable.set(input, isMuted)

        SemanticsFunctions.getTextLayoutResult(input, LayoutResultGetter(listener))
        if (isMuted) {
            val editableConfig = input as SemanticsConfiguration
            editableConfig.put(SemanticsActions.setText, AioEntry(null, SetTextAction(listener, input)))
            editableConfig.put(SemanticsActions.insertTextAtCursor, AioEntry(null,
              InsertTextAction(muted, autoPlay, listener, input, config)))
        }

        val configuration = input as SemanticsConfiguration
        configuration.put(SemanticsActions.setSelection,
          AioEntry(null,
            SetSelectionAction(session, autoPlay, config, renderer, listener)))

        val imeActionHandler = ImeActionHandler(listener, track)
        configuration.put(SemanticsProperties.imeAction, ImeActionValue(track.imeAction))

        configuration.put(SemanticsActions.performImeAction, AioEntry(null, imeActionHandler))

        configuration.put(SemanticsActions.onClick, AioEntry(null,
          ClickAction(listener, scope, muted)))

        configuration.put(SemanticsActions.onLongClick, AioEntry(null,
          LongClickAction(renderer)))

        // Example: a selection of 3..3 is collapsed, so neither copy nor cut is offered; 2..5
        // offers copy, and cut only when the field is editable.
        if (!TextRange.isCollapsed(config.selection)) {
          configuration.put(SemanticsActions.copyText, AioEntry(null,
            CopyAction(renderer)))
          if (autoPlay && !muted) {
            configuration.put(SemanticsActions.cutText, AioEntry(null,
              CutAction(renderer)))
          }
        }

        if (autoPlay && !muted) {
          configuration.put(SemanticsActions.pasteText, AioEntry(null,
            PasteAction(renderer)))
        }
    }
}
