/*
 * Immutable value holding a taxonomy version, a model version and a topic code. Two instances are
 * equal only when all three fields match.
 */
package topics;

public final class Topic {

    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Topic)) return false;
        Topic that = (Topic) other;
        return this.taxonomyVersion == that.taxonomyVersion
                && this.modelVersion == that.modelVersion
                && this.topicCode == that.topicCode;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using the usual multiplier of 31,
        // so equal topics always get equal hashes.
        int result = Long.hashCode(this.taxonomyVersion);
        result = 31 * result + Long.hashCode(this.modelVersion);
        return 31 * result + Integer.hashCode(this.topicCode);
    }

    @Override
    public String toString() {
        // Example: taxonomy 2, model 5 and code 10 print as Topic { TaxonomyVersion=2,
        // ModelVersion=5, TopicCode=10 }.
        String content = "TaxonomyVersion=" + this.taxonomyVersion +
                ", ModelVersion=" + this.modelVersion +
                ", TopicCode=" + this.topicCode;
        return "Topic { " + content + " }";
    }
}
