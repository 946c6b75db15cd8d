/*
 * Value type holding only the shouldRecordObservation flag. equals and hashCode depend on that
 * flag alone, and toString also prints a fixed ads SDK name.
 */
package topics;

public final class GetTopicsRequest2 {

    public final boolean shouldRecordObservation;

    public GetTopicsRequest2(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetTopicsRequest2)) return false;
        GetTopicsRequest2 that = (GetTopicsRequest2) other;
        return this.shouldRecordObservation == that.shouldRecordObservation;
    }

    @Override
    public int hashCode() {
        // Adds the flag's hash to a fixed base, so true and false hash differently, while equal
        // requests hash the same.
        return 1169068184 + Boolean.hashCode(this.shouldRecordObservation);
    }

    @Override
    public String toString() {
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation="
                + this.shouldRecordObservation;
    }
}
