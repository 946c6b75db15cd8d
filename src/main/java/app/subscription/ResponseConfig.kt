/*
 * Three response configurations, PADRAO, SOMENTE_RESULTADO and EXPLICAR, with no behaviour.
 */
package app.subscription

enum class ResponseConfig {
    PADRAO,
    SOMENTE_RESULTADO,
    EXPLICAR
}
