/*
 * Wraps a topics request as a suspending call that forwards it to the client's source.
 */
package app.topics

import topics.GetTopicsRequest2

class TopicsRequestLambda(
    val client: TopicsClient,
    val request: GetTopicsRequest2
) {
    suspend operator fun invoke() = client.source.getTopics(request)
}
