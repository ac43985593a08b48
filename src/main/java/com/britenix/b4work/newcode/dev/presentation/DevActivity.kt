/*
 * Shows the development settings layout through view binding, titles its toolbar and sends the
 * toolbar back icon to the standard back handling.
 */
package com.britenix.b4work.newcode.dev.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.britenix.b4work.databinding.DevActivityBinding

class DevActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: DevActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        DevActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.tvToolbar.text = "Ajustes de desarrollo"
        binding.toolbar.ivBack.setOnClickListener { onBackPressed() }
    }
}
