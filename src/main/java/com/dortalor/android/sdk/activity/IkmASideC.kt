package com.dortalor.android.sdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.R
import com.google.ik_sdk.ui.AdViewBinder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * A full-screen native-style card (icon, title, description, image, action) made from the
 * intent's extras; its action opens the activity class the intent names and closes the card.
 */
class IkmASideC : AppCompatActivity() {
    private val target = Ref.ObjectRef<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_activity_aside)
        lifecycleScope.launch { AdViewBinder(this@IkmASideC, target).bind() }
        findViewById<View>(R.id.ikAsTvAction).setOnClickListener {
            (target.element as? Class<*>)?.let { startActivity(Intent(this, it)) }
            finish()
        }
    }
}
