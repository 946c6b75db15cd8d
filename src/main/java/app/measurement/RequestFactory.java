/*
 * Static helpers that build Android platform request objects for the Topics, credential and
 * measurement APIs, filling in fixed strings where the platform needs them. Several void helpers
 * return no result.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.credentials.ClearCredentialStateRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class RequestFactory {
    // Empty placeholder hooks.
    public static void initRequestStub() { }

    public static void initTopicsStubB() { }

    public static void initTopicsStubC() { }

    public static void initTopicsStubD() { }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Sets the SDK name that the Topics request is attributed to, as a fixed package-style
        // string.
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static ClearCredentialStateRequest newClearCredentialStateRequest(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }

    public static CredentialOption.Builder newGoogleIdCredentialOption(Bundle requestData, Bundle customData) {
        // Builds a credential option of a fixed ID token credential type string; requestData and
        // customData go straight to the platform builder.
        return new CredentialOption.Builder(
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
                requestData,
                customData);
    }

    public static GetCredentialRequest.Builder newGetCredentialRequestBuilder(Bundle data) {
        // Returns the builder without building it, so callers add options and call build
        // themselves.
        return new GetCredentialRequest.Builder(data);
    }

    public static void newDeletionRequestBuilder() {
        DeletionRequest.Builder builder = new DeletionRequest.Builder();
    }
}
