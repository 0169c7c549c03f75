/*
 * The send button is the only trigger; the message is trimmed first, so text made only of spaces
 * counts as empty.
 */
package com.selmevel.relaxingnaturesounds.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selmevel.lullabymusic.R;

/**
 * The user writes feedback here and sends it as an e-mail to the support address.
 */
public class FeedbackActivity extends AppCompatActivity {

    EditText editText_feedback_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        editText_feedback_message = findViewById(R.id.editText_feedback_message);
        findViewById(R.id.button_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFeedback();
            }
        });
    }

    /**
     * An empty message is refused with a word on the field, and nothing is sent.
     */
    private void sendFeedback() {
        String message = editText_feedback_message.getText().toString().trim();
        if (message.isEmpty()) {
            editText_feedback_message.setError(getString(R.string.feedback_empty));
            return;
        }
        // EXTRA_EMAIL takes an array of addresses, which the settings test reads back with
        // getStringArrayExtra.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/email");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@soundapp.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(intent);
        // Closing right after the send intent means that leaving the mail app returns to the
        // screen under this one. The empty case returns before this point and the screen stays
        // open, as the settings test checks.
        finish();
    }
}
