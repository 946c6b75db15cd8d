/*
 * Shows a searchable FAQ list with a search field that floats over it and slides away as the list
 * scrolls, and, on expanded layouts, a footer with an image, a title and a subscription banner.
 * Questions and answers come from string resources, are filtered by the query text and rendered in
 * a LazyColumn, and each text passes through highlightMatches, which uses
 * findAccentInsensitiveMatches to bold every match. One float state holds the header's vertical
 * shift, from minus 88dp in pixels up to 0. The nested scroll connection and animateScrollToIndex
 * write that shift, and the header's offset modifier reads it. Tapping a card calls
 * animateScrollToIndex, which reads the list's current layout info, so the list must already be
 * laid out.
 */
package app.help

import app.sheet.SheetState
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.compose.animation.core.animate
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat

import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState

import java.text.Normalizer

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the FAQ screen from the shared view model's state flows. The search query is kept as
 * remembered local state, so it resets when the screen leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaqScreen(sharedViewModel: MainViewModel, authenticationViewModel: AuthViewModel) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // Built again on every recomposition, in a fixed order. Items flagged isSection are drawn as
    // plain titles instead of cards. isHighlighted is set here but not read anywhere in this file.
    val allItems = listOf(
        HelpItem(stringResource(R.string.help_q1), stringResource(R.string.help_a1), isHighlighted = true),
        HelpItem(stringResource(R.string.help_q2), stringResource(R.string.help_a2)),
        HelpItem(stringResource(R.string.help_q3), stringResource(R.string.help_a3)),
        HelpItem(stringResource(R.string.help_q4), stringResource(R.string.help_a4), isSection = true),
        HelpItem(stringResource(R.string.help_q5), stringResource(R.string.help_a4), isSection = true),
        HelpItem(stringResource(R.string.help_q6), stringResource(R.string.help_a5)),
        HelpItem(stringResource(R.string.help_q7), stringResource(R.string.help_a6)),
        HelpItem(stringResource(R.string.help_q8), stringResource(R.string.help_a7)),
        HelpItem(stringResource(R.string.help_q9), stringResource(R.string.help_a8)),
        HelpItem(stringResource(R.string.help_q10), stringResource(R.string.help_a9), isSection = true),
        HelpItem(stringResource(R.string.help_q11), stringResource(R.string.help_a10)),
        HelpItem(stringResource(R.string.help_q12), stringResource(R.string.help_a11)),
        HelpItem(stringResource(R.string.help_q13), stringResource(R.string.help_a12)),
        HelpItem(stringResource(R.string.help_q14), stringResource(R.string.help_a13)),
    )

    // collectAsState re-reads the flow's latest value, so each new emission recomposes the screen.
    val appStateUiState by
    sharedViewModel.mainStateFlow.collectAsState()

    // Layout expandido decidido apenas na primeira composição
    val isExpanded = remember { appStateUiState.windowSize == SheetState.Expanded }
    val topAppBarState = rememberUpdatedState(appStateUiState.topAppBarContent)

    val paywallState by
    sharedViewModel.planStateFlow.collectAsState()
    val plans = rememberUpdatedState(paywallState.listProducts)
    val subscriptionState = rememberUpdatedState(paywallState.subscriptionState)

    // Estado para o termo de busca
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    val highlightColor = MaterialTheme.colorScheme.tertiary

    val density = LocalDensity.current
    // The keyboard counts as visible when the IME bottom inset is above 0 pixels. While it is
    // open, the header stays pinned at offset 0.
    val isImeVisible = WindowInsets.ime.getBottom(density) > 0
    // Matches the header's 88dp height and the list's top content padding, so a fully hidden
    // header sits exactly one header height above its resting place. At density 2, this value is
    // 176 pixels.
    val expandedSubscripValue = density.run {
        88.dp.toPx()
    }

    // Deslocamento do cabeçalho de busca, entre -expandedSubscripValue e 0
    val listState = remember { mutableFloatStateOf(0f) }
    // NestedScrollConnection personalizado
    val nestedScrollConnection = remember {
        // Reacts to scrolling before the list does, only to move the header. It always returns
        // Offset.Zero, so the list still consumes the whole scroll.
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                if (isImeVisible) return Offset.Zero
                // Dragging content upward gives a negative y, which pushes the header up. For
                // example, with a shift of -30 and an available y of -80, the sum is -110. At
                // density 1 that is clamped to -88.
                val newOffset = listState.floatValue + available.y
                listState.floatValue = newOffset.coerceIn(-expandedSubscripValue, 0f)
                return Offset.Zero
            }
        }
    }

    var showDialog by remember { mutableStateOf(false) }
    var dialogContent by remember { mutableStateOf<@Composable () -> Unit>({}) }

    if (showDialog) {
        val onDismiss = remember { { showDialog = false } }

        BasicAlertDialog(onDismissRequest = onDismiss) {
            dialogContent()
        }
    }

    LaunchedEffect(Unit) {
        sharedViewModel.touchCallSignal
    }
    // When the keyboard closes, focus is cleared so the search field drops its cursor. The effect
    // restarts on each visibility change and needs no cleanup.
    DisposableEffect(isImeVisible) {
        if (!isImeVisible) focusManager.clearFocus()
        onDispose { }
    }

    // UI Principal
    Column {
        Box(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection)
                .weight(1f)
        ) {
            // Filtering is recomputed only when the query text changes. It is case-insensitive but
            // not accent-insensitive, unlike the highlighting. An empty or all-blank query trims
            // to an empty string, and every item contains that, so the full list shows.
            val faqContent = remember(searchQuery.value.text) {
                val query = searchQuery.value.text.trim()
                allItems.filter { item ->
                    item.question.contains(query, ignoreCase = true) ||
                            item.answer.contains(query, ignoreCase = true)
                }
            }

            // The 88dp top padding leaves room for the search field drawn over the list, so the
            // first item starts below it.
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(top = 88.dp)
            ) {
                // --- Lista ---
                itemsIndexed(items = faqContent) { index, item ->
                    if (item.isSection) {
                        // Titulo
                        Text(
                            highlightMatches(
                                highlightColor,
                                searchQuery,
                                item.question
                            ),
                            style = MaterialTheme.typography.titleLarge,

                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
                        )
                    } else {
                        // Card
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp)
                                .clickable {
                                    // The index is the position within the filtered list, and the
                                    // lazy list's layout info uses the same positions.
                                    // isImeVisible is passed as the isScrollInProgress parameter.
                                    // The composition's scope is passed along, so the header
                                    // animations run alongside the scroll instead of waiting for
                                    // it.
                                    coroutineScope.launch {
                                        animateScrollToIndex(
                                            expandedSubscripValue,
                                            isImeVisible,
                                            listState,
                                            coroutineScope,
                                            lazyListState,
                                            index
                                        )
                                    }
                                },
                            colors = CardDefaults.cardColors( // Cor de fundo
                                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                            )
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(top = 4.dp, start = 16.dp, end = 16.dp, bottom = 8.dp)
                            ) {
                                Text(
                                    highlightMatches(
                                        highlightColor,
                                        searchQuery,
                                        item.question
                                    ),
                                    style = MaterialTheme.typography.titleMedium,
                                    color = MaterialTheme.colorScheme.onSurface,
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    highlightMatches(
                                        highlightColor,
                                        searchQuery,
                                        item.answer
                                    ),
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    modifier = Modifier.padding(start = 8.dp)
                                )
                            }
                        }
                    }
                }
            }

            Surface(
                modifier = Modifier.offset {
                    // The lambda form of offset reads the shift during placement, so the header
                    // can move on every scroll frame without recomposing the field.
                    IntOffset(0, if (isImeVisible) 0 else listState.floatValue.roundToInt())
                }
            ) {
                // --- Barra de Pesquisa ---
                OutlinedTextField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(88.dp)
                        .padding(16.dp),
                    leadingIcon = {
                        Icon(
                            Icons.Filled.Search,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                        )
                    },
                    singleLine = true
                )
            }
        }
        // isExpanded is fixed at first composition, so a later change in window size does not add
        // or remove this footer.
        if (isExpanded) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(0.7f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rasterizes the drawable into an ARGB_8888 bitmap at its intrinsic size. Setting
                // its bounds to the canvas size makes it fill the whole bitmap. If the resource
                // lookup returns null, only the image is skipped, and the title and banner still
                // show.
                val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ele, context.theme)
                if (drawable != null) {
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    Image(
                        bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )
                }
                Text(
                    stringResource(R.string.footer_text),
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineLarge
                )
                // The banner keeps its default modifier but gets a top and end padding here,
                // replacing its default padding.
                SubscriptionBanner(
                    subscriptionState = subscriptionState.value,
                    padding = PaddingValues(top = 16.dp, end = 16.dp)
                )
            }
        }
    }
}

/**
 * Shows the premium card. Its title suffix and icon depend only on whether the subscription is
 * active.
 */
@Composable
fun SubscriptionBanner(
    modifier: Modifier = Modifier,
    subscriptionState: SubscriptionState,
    padding: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 0.dp,
        end = 16.dp,
        bottom = 16.dp
    )
) {
    val context = LocalContext.current
    Card(
        modifier = modifier.padding(padding)
    ) {
        // Only SUBSCRIPTION_STATE_ACTIVE counts as subscribed. Every other state gets the inactive
        // icon and an empty title suffix.
        val subscribed = subscriptionState == SubscriptionState.SUBSCRIPTION_STATE_ACTIVE
        Row(
            modifier = Modifier.padding(16.dp).height(32.dp),
        ) {
            // The suffix fills a format argument in the premium_title string resource.
            Text(
                stringResource(R.string.premium_title, if (subscribed) " - ATIVA" else ""),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
            Image(
                painter = painterResource(if (subscribed) R.drawable.ic_prem_ativo else R.drawable.ic_prem_inativo),
                contentDescription = context.getString(R.string.cd_menu_premium),
                modifier = Modifier.size(32.dp).align(Alignment.Top).padding(1.dp),

            )
        }
        Text(
            stringResource(R.string.subscription_description),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}

/**
 * Função auxiliar para destacar os termos de busca encontrados.
 */
fun highlightMatches(
    color: Color,
    query: MutableState<TextFieldValue>,
    fullText: String
): AnnotatedString {
    // One style object is reused for every match in this text.
    val highlightedSpanStyle = SpanStyle(color = color, fontWeight = FontWeight.Bold)
    return buildAnnotatedString {
        // The full text is appended before any style is added, because addStyle ranges index into
        // text already in the builder. If the search throws, the outer catch keeps the unstyled
        // text that was already appended.
        try {
            val trimmedQuery = query.value.text.trim()
            // Matches are found in an accent-stripped copy of the text, but their start indices
            // are applied to the original. For example, the query "cafe" in "Um café" matches at
            // 3, and 3 to 7 bolds "café". An empty query matches at every position with
            // zero-length ranges, which style no characters.
            val matchIndices = fullText.findAccentInsensitiveMatches(trimmedQuery)
            // Adiciona o texto completo primeiro
            append(fullText)

            // Aplica o estilo destacado
            matchIndices.forEach { startIndex ->
                // Verifica se o trecho destacado cabe no texto
                if (startIndex + trimmedQuery.length <= fullText.length) {
                    // The span length is the trimmed query's own length, not the length of the
                    // normalized match. The bounds check above keeps any shifted range from
                    // running past the end of the text.
                    try {
                        addStyle(
                            style = highlightedSpanStyle,
                            start = startIndex,
                            end = startIndex + trimmedQuery.length
                        )
                    } catch (e: Exception) {
                        // Intervalo inválido: ignora o destaque
                    }
                }
            }
        } catch (e: Exception) {
            // Falha na busca: mantém o que já foi montado
        }
    }
}

/**
 * Encontra todos os índices onde `patternText` ocorre em `this`,
 * ignorando acentos.
 */
fun String?.findAccentInsensitiveMatches(patternText: String): List<Int> {
    // NFD splits accented letters into a base letter plus combining marks, and the regex then
    // removes those marks. A precomposed "é" becomes "e", so the length stays the same for such
    // characters.
    fun String.removeDiacritics(): String =
        Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

    // A null receiver is searched as an empty string, so it yields no matches unless the pattern
    // is empty.
    val thisNormalized = (this ?: "").removeDiacritics()
    val patternNorm = patternText.removeDiacritics()
    // Escaping makes every query character literal, so input such as "?" or "(" cannot change the
    // regex. IGNORE_CASE adds case folding on top of the accent stripping.
    val regex = Regex(Regex.escape(patternNorm), RegexOption.IGNORE_CASE)

    // findAll returns matches that do not overlap and scans left to right. For example, "aa" in
    // "aaa" yields only index 0.
    return regex.findAll(thisNormalized)
        .map { it.range.first }
        .toList()
}

/**
 * Rola até o item indicado, exibindo/recolhendo o cabeçalho de busca.
 */
suspend fun animateScrollToIndex(
    expandedSubscripValue: Float,
    isScrollInProgress: Boolean,
    listState: MutableFloatState,
    coroutineScope: CoroutineScope,
    scrollState: LazyListState,
    index: Int
) {
    // Distances are measured in pixels from the top of the box, where the header's bottom edge is
    // at visibleTop. That runs from 0 when the header is fully hidden to expandedSubscripValue
    // when it is fully shown.
    try {
        val visibleTop = listState.floatValue + expandedSubscripValue
        val layoutInfo = scrollState.layoutInfo
        // Looks up the item by its distance from the first visible index. If the item is not
        // currently laid out, the lookup throws and the catch below turns the call into a no-op.
        val itemInfo = layoutInfo.visibleItemsInfo[index - layoutInfo.visibleItemsInfo.first().index]
        val itemSize = itemInfo.size.toFloat()
        // The item's layout offset counts from below the top content padding, so adding the header
        // height turns it into a distance from the box top.
        val itemTop = itemInfo.offset + expandedSubscripValue
        // Subtracting the header height again makes itemBottom equal to offset plus size, which is
        // in the same frame as viewportHeight.
        val itemBottom = itemTop + itemSize - expandedSubscripValue
        // This is the viewport span minus the header height. When the flag is true, the header
        // height is added back.
        var viewportHeight =
            layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset - expandedSubscripValue
        if (isScrollInProgress) {
            viewportHeight += expandedSubscripValue
        }
        // An item counts as fully visible when its top is neither above the box nor under the
        // header, and its bottom does not pass viewportHeight. For example, with a header height
        // of 88, an offset of 500, a size of 200 and a viewport span of 1088, itemTop is 588,
        // itemBottom is 700 and viewportHeight is 1000, so this branch runs.
        if (!(itemTop < 0f) && !(itemTop < visibleTop) && !(itemBottom > viewportHeight)) {
            // Item já visível: exibe o cabeçalho e corrige se ele cobrir o item
            coroutineScope.launch {
                // Slides the header back into view with the default spring. It runs in the passed
                // scope, so the delay below starts right away.
                animate(listState.floatValue, 0f) { value, _ -> listState.floatValue = value }
            }
            // Gives the header animation time to move before its position is read again.
            delay(300L)
            val newVisibleTop = expandedSubscripValue + listState.floatValue
            // If the now-lowered header covers the item's top, the list scrolls by a negative
            // amount, moving its content down until the item sits just below the header.
            if (itemTop >= 0f && itemTop < newVisibleTop) {
                scrollState.animateScrollBy(itemTop - newVisibleTop)
            }
        } else {
            val scrollDistance =
                if (!(itemTop < 0f) && !(itemTop < visibleTop) && itemSize < viewportHeight) {
                    itemBottom - viewportHeight
                } else {
                    itemTop
                }
            scrollState.animateScrollBy(scrollDistance)
            // After scrolling, the header is slid fully up unless it is already at its lowest
            // shift, so it does not cover the item's new position.
            if (listState.floatValue > -expandedSubscripValue) {
                coroutineScope.launch {
                    animate(listState.floatValue, -expandedSubscripValue) { value, _ ->
                        listState.floatValue = value
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Item fora da área visível ou rolagem interrompida
    }
}
