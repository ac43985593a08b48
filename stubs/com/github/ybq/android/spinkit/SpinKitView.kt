// Replacement for SpinKit's SpinKitView (com.github.ybq.android.spinkit), which no registry here serves: the
// platform's indeterminate spinner.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
