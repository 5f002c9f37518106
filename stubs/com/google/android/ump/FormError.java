// Stand-in for the User Messaging Platform's FormError (UMP is not served here).
package com.google.android.ump;

public final class FormError {

    public final String message;

    public FormError(String message) {
        this.message = message;
    }
}
