/*
 * Robolectric tests of the designate-order tab (tab 2 of the logged-in home screen), which has a
 * phone field with a get-code button and a code field with a submit button. A valid phone and the
 * code the fake api issued open the assign-order page with the phone as data and clear the form.
 * Short inputs keep the buttons disabled, and refused inputs show messages under their fields.
 */
package com.gardeno.driver

import android.widget.TextView
import com.gardeno.AppTestBase
import com.gardeno.driver.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDesignateTest : AppTestBase() {

    /** Opens the home screen logged in on the designate-order page. */
    private fun openDesignate(): HomeActivity {
        logIn()
        return openHome().also {
            it.tab(2).performClick()
            idleFor(100)
        }
    }

    private fun HomeActivity.view(id: Int) = findViewById<TextView>(id)!!

    /**
     * Sets the text as typing would, then idles so the buttons' enabled state has settled before
     * the caller asserts.
     */
    private fun HomeActivity.type(id: Int, text: String) {
        view(id).text = text
        idle()
    }

    @Test
    fun codeThenConfirmOpensTheAssignPage() {
        val home = openDesignate()
        val getCode = home.view(R.id.tv_get_order_verify)
        home.type(R.id.et_home_custom_account, "13912345678")
        assertTrue(getCode.isEnabled)
        getCode.performClick()
        // Both conditions must hold: the api has recorded a code for the number, and the button
        // has switched to its countdown label, during which it stays disabled.
        awaitUntil { api.verifyCodes.containsKey("13912345678") && getCode.text.startsWith("重新获取(") }
        assertFalse(getCode.isEnabled)

        home.type(R.id.et_home_custom_verify, api.verifyCodes.getValue("13912345678"))
        home.view(R.id.tv_order_submit).performClick()
        val page = awaitStartedActivity()
        assertEquals("/pages/assignOrder/index", page.getStringExtra("url"))
        assertEquals(hashMapOf("phone" to "13912345678"), page.getSerializableExtra("data"))
        assertEquals("", home.text(R.id.et_home_custom_account) + home.text(R.id.et_home_custom_verify))
        assertFalse(home.view(R.id.tv_order_submit).isEnabled)
    }

    @Test
    fun elevenAndSixCharactersEnableTheButtonsAndFailuresShowUnderTheFields() {
        val home = openDesignate()
        home.type(R.id.et_home_custom_account, "1391234567")
        assertFalse(home.view(R.id.tv_get_order_verify).isEnabled)
        // eleven characters, but ten digits once trimmed
        home.type(R.id.et_home_custom_account, " 1391234567")
        // The button enables on length alone; the format is refused only after the click, and the
        // message appears in the account error line.
        assertTrue(home.view(R.id.tv_get_order_verify).isEnabled)
        home.view(R.id.tv_get_order_verify).performClick()
        awaitUntil { home.text(R.id.tv_home_account_error_info) == "手机号格式不正确" }

        home.type(R.id.et_home_custom_verify, "12345")
        assertFalse(home.view(R.id.tv_order_submit).isEnabled)
        home.type(R.id.et_home_custom_verify, "123456")
        assertTrue(home.view(R.id.tv_order_submit).isEnabled)
        home.view(R.id.tv_order_submit).performClick()
        awaitUntil { home.text(R.id.tv_home_submit_error_info) == "验证码错误" }
        // A refused code stays in the field, unlike a success, which clears both fields.
        assertEquals("123456", home.text(R.id.et_home_custom_verify))
    }
}
