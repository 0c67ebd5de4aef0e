// Stand-in for BGAQRCode's ZXingView (camera QR scanner), not served on a registry; only inflated from layout.
package cn.bingoogolapple.qrcode.zxing

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ZXingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
