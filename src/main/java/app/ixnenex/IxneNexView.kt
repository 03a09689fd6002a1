/*
 * Shows a header, a hint-labelled input and its text from an HPIxneNexConfig. Each edit makes a
 * fresh copy of the bound config that holds the new text, and sends it to the config's owner as a
 * "comment_entered" action.
 */
package app.ixnenex

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LoginFormBinding
import app.widgets.ConfigWidget

class IxneNexView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPIxneNexConfig> {

    /**
     * The binding is inflated on first use, during init, without being attached to this view; init
     * then adds the comment container.
     */
    private val binding by lazy {
        LoginFormBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * The watcher is kept so the next bindConfig can remove it; it is null before the first bind.
     */
    private var textWatcher: TextWatcher? = null

    init {
        // Full width, with the content's height.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.commentContainer)
    }

    override fun bindConfig(config: HPIxneNexConfig) {
        binding.commentHeaderTv.text = config.headerText
        binding.commentInputLayout.hint = config.hintText
        binding.commentEt.run {
            // The previous config's watcher goes and setText runs before the new one is added, so
            // filling the field does not send a "comment_entered" action.
            removeTextChangedListener(textWatcher)
            setText(config.text)
            textWatcher = ConfigTextWatcher(config).also { addTextChangedListener(it) }
        }
    }

    class ConfigTextWatcher(private val config: HPIxneNexConfig) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            // Sending a copy leaves the bound config unchanged. The owner is null-checked, so with
            // no owner an edit sends nothing.
            config.owner?.handleHorizontalAction("comment_entered", (config.asConfig() as HPIxneNexConfig).apply {
                text = editable.toString()
            })
        }
    }
}
