/*
 * Shows the privacy notice and decides whether the user moves on to PermissionAuthorizeFragment in
 * the fl_content container. Accepting swaps that fragment in. Tapping the text opens the policy
 * page in BaseWebActivity. Declining raises a dialog that offers the same outcomes again or closes
 * the activity. Each branch reaches the host through requireActivity(), so the fragment must be
 * attached to a PermissionApplyActivity.
 */
package com.gardeno.login.fragment

import androidx.core.text.HtmlCompat
import com.cl.core.base.BaseFragment
import com.cl.core.bean.BaseDialogBean
import com.cl.core.dialog.BaseDialog
import com.cl.core.extend.binding
import com.cl.core.extend.click
import com.cl.core.extend.getPostcard
import com.cl.core.extend.toActivity
import com.cl.core.extend.replaceFragment
import com.cl.core.web.bean.BaseNavigationBean
import com.gardeno.login.R
import com.gardeno.login.activity.PermissionApplyActivity
import com.gardeno.login.databinding.LoginFragmentPrivacyBinding

/**
 * 隐私协议
 */
class PrivacyFragment : BaseFragment(R.layout.login_fragment_privacy) {

    private val binding by binding(LoginFragmentPrivacyBinding::bind)

    override fun initUI() {
        binding.tvPrivacyAccept.click {
            (requireActivity() as PermissionApplyActivity).replaceFragment(
                R.id.fl_content,
                PermissionAuthorizeFragment()
            )
        }
        // HtmlCompat renders the font tag so the policy title appears in colour. As HTML
        // whitespace, the \n breaks collapse into spaces rather than starting new lines.
        binding.tvPrivacyContent.text = HtmlCompat.fromHtml(
            "为更好保护您的权益以及履行监管要求，在使用易代泊前，请您认真阅读<font color=\"#00C5A8\">《隐私政策》</font>。当您点击“同意”按钮，即表示您已经阅读、理解并同意该条款，该条款将构成对你具有法律约束力的文件。\n" +
                    "\n" +
                    "1.保护用户隐私是易代泊的一项基本政策，易代泊已使用符合业界标准的安全措施保护您的个人信息。\n" +
                    "\n" +
                    "2.基于您的授权，我们可能会申请和使用您的存储权限，用于下载及缓存相关文件；位置权限，以便您不需要手动输入地理坐标即可获取相关的服务以及提供安全保障；设备信息，用于推送和安全风控；消息通知权限，用于通知车辆送还，司机到达等重要信息。\n" +
                    "\n" +
                    "3.上述权限以及摄像头、麦克风等权限均不会默认或者强制开启收集信息。\n" +
                    "\n" +
                    "4.未经您的授权同意，我们不会将您的信息共享给第三方或用于你未授权的其他用途。",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.tvPrivacyContent.click {
            // The same route, url and title are reused in the dialog's third callback.
            toActivity(
                getPostcard("/core/BaseWebActivity")
                    .withString("url", "/pages/agreement/hideAgree/index")
                    .withSerializable("navigation", BaseNavigationBean(title = "隐私政策"))
            )
        }
        binding.tvPrivacyCancel.click {
            BaseDialog(requireContext()).apply {
                // Neither outside taps nor Back close the dialog, so the user must pick one of its
                // actions.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                // The first callback accepts and continues, the second closes the activity, and
                // the third opens the policy page.
                initData(BaseDialogBean(
                    "如您不同意本《隐私协议》,我们将无法继续为您提供服务。",
                    "同意协议",
                    "不同意并退出",
                    "温馨提示",
                    null,
                    null,
                    true,
                    6,
                    12
                ), {
                    dismiss()
                    (requireActivity() as PermissionApplyActivity).replaceFragment(
                        R.id.fl_content,
                        PermissionAuthorizeFragment()
                    )
                }, {
                    // Declining ends the whole activity, not just the dialog.
                    requireActivity().finish()
                    dismiss()
                }, {
                    toActivity(
                        getPostcard("/core/BaseWebActivity")
                            .withString("url", "/pages/agreement/hideAgree/index")
                            .withSerializable("navigation", BaseNavigationBean(title = "隐私政策"))
                    )
                    // The dialog closes after the web page starts, so returning from that page
                    // shows the notice again.
                    dismiss()
                })
                show()
            }
        }
    }

    override fun initData() {
    }

    override fun initObserve() {
    }
}
