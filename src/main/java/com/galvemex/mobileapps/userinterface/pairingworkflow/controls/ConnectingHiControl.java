/*
 * A composite view that inflates a spinner and a description text into this LinearLayout and maps
 * a ConnectionState onto the spinner's numeric status. The constructor inflates the layout and
 * looks up both children, then applies the description from XML attributes when present. After
 * that, setConnectionState and setDescription update the two children.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;

public final class ConnectingHiControl extends LinearLayout {

    // Fields

    // Private

    private Context context;
    private SpinnerControl spinnerControl;
    private TextView descriptionTextView;

    // Constructors

    public ConnectingHiControl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;
        inflateView(context);

        // The attribute set is null when the control is built from code, and then the description
        // keeps whatever the layout defines.
        if (attributeSet != null) {
            TypedArray attributes = this.context.obtainStyledAttributes(attributeSet, R.styleable.ConnectingHiControl);
            setAttributeValues(attributes);
            // Returns the TypedArray to the framework; this must happen only after every value has
            // been read.
            attributes.recycle();
        }
    }

    // Methods

    // Public

    public void setConnectionState(ConnectionState connectionState) {
        // Mapping: Connecting to 0, ConnectionSuccessful to 1, ConnectionFailed to 2, None to 3.
        // Unknown has no case and reaches the default, which throws IllegalArgumentException. A
        // null state throws NullPointerException at the switch.
        switch (connectionState) {
            case Connecting:
                spinnerControl.setStatus(0);
                break;

            case ConnectionFailed:
                spinnerControl.setStatus(2);
                break;

            case ConnectionSuccessful:
                spinnerControl.setStatus(1);
                break;

            case None:
                spinnerControl.setStatus(3);
                break;

            default:
                throw new IllegalArgumentException();
        }

    }

    public void setDescription(String description) {
        descriptionTextView.setText(description);
    }

    // Private

    private void inflateView(Context context) {
        // attachToRoot is true, so the children become children of this view and the findViewById
        // calls below can find them. This must run before setAttributeValues, which uses
        // descriptionTextView.
        LayoutInflater.from(context).inflate(R.layout.pairing_connectinghi_control, this, true);

        descriptionTextView = findViewById(R.id.connectinghicontrol_description_textview);
        spinnerControl = findViewById(R.id.connectinghicontrol_spinner);
    }

    private void setAttributeValues(TypedArray attributes) {
        // Index 0 is the first attribute of the ConnectingHiControl styleable. An unset attribute
        // yields null, which TextView shows as empty text.
        String description = attributes.getString(0);
        descriptionTextView.setText(description);
    }
}
