/*
 * A dialog-sized screen where the user edits a name, checks it is not blank after trimming, posts
 * it to the change-name endpoint, and hands it back to the caller. A text watcher keeps the submit
 * button enabled only while the field holds any text, and it clears any shown error on each edit.
 * The click handler trims and validates the text before calling updateName. When the post's result
 * has a non-null first element, the name is returned in a result intent and the screen closes;
 * otherwise the error message, if present, is shown.
 */
package com.elsavo.app.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity2
import ids.LayoutIds
import ids.StringRes
import ids.ViewIds
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class EditNameActivity : BaseActivity2()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The width fills the screen while the height wraps the content, so the window sits like a
        // dialog over the caller.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Touches outside the window do not close it, so only the close button or a successful
        // update ends the screen.
        setFinishOnTouchOutside(false)

        setContentView(LayoutIds.activity_edit_name)

        val closeButton = findViewById<ImageView>(ViewIds.edit_name_close)
        nameEditText = findViewById<EditText>(ViewIds.edit_name_et)
        errorText = findViewById<TextView>(ViewIds.edit_name_error)
        submitButton = findViewById<Button>(ViewIds.edit_name_submit_btn)

        clearError()
        updateSubmitState()

        submitButton.setOnClickListener({
            // Trimming drops spaces and control characters at both ends, so input such as "   "
            // enables the button (length 3) but trims to empty and shows the blank-name error.
            val name = nameEditText.text.toString().trim { it <= ' ' }
            if(name.isEmpty()) {
                showError(resources.getString(StringRes.name_cannot_be_blank))
            } else {
                clearError()
                updateName(name)
            }
        })

        nameEditText.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable)
            {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {
                updateSubmitState()
            }
        })

        closeButton.setOnClickListener({

            finish()
        })
    }

    private fun updateSubmitState()
    {
        clearError()
        // This checks the raw, untrimmed length, so whitespace alone still counts as text here.
        if(nameEditText.text.toString().length == 0)
        {
            submitButton.isEnabled = false
            return
        }

        submitButton.isEnabled = true
    }

    private fun clearError()
    {
        errorText.text = ""
    }

    private fun showError(message: String)
    {
        errorText.text = message
    }

    private fun updateName(name: String)
    {
        organism.show()
        launch(coroutineContext, block = {

            val editNamePath = NetworkConstants.Endpoints.changeName
            val params = HashMap<String, String>()
            params.put("Name", name)

            val result = doPost(
                    editNamePath,
                    body = params)

            organism.dismiss()
            if(result.first != null)
            {
                // The caller receives RESULT_OK and reads the trimmed name from the "changedName"
                // extra.
                val responseIntent = Intent()
                responseIntent.putExtra("changedName", name)
                setResult(Activity.RESULT_OK, responseIntent)
                finish()
            }
            else
            {
                // If the error or its message is null, nothing is shown and the screen stays open.
                val error = result.second?.error?.message
                error?.let { errorStr -> showMessage(errorStr) }
            }
        })
    }

    /**
     * These are assigned in onCreate before any listener or helper that reads them can run.
     */
    private lateinit var nameEditText: EditText
    private lateinit var errorText: TextView
    private lateinit var submitButton: Button
}
