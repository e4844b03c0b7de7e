/*
 * Shows the loyalty card and keeps it current. A card can come in three ways: from the "user"
 * extra, from a server refresh, or back from the profile screen. Each of them goes through
 * setupUser, which stores the card in user and fills every field and both barcode images. The
 * barcode-digits toggle keeps its flag in UserService, so the choice outlives this screen. The
 * refresh and the profile launch both use user, which stays null when the intent carried no card.
 */
package com.weltavan.parfum.Activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.Models.ClientDto
import com.weltavan.parfum.R
import com.weltavan.parfum.Services.BarcodeGenerator
import com.weltavan.parfum.Services.NetworkingService
import com.weltavan.parfum.Services.UserService
import com.weltavan.parfum.databinding.HomeLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The loyalty card: the customer's name, discount, purchase total and barcode.
 */
class HomeActivity : ComponentActivity() {
    private lateinit var binding: HomeLayoutBinding
    /**
     * Last card shown. While it is null, refresh does nothing and the profile screen gets a null
     * extra.
     */
    private var user: ClientDto? = null

    // ProfileActivity hands back the card it showed, refreshed from the server or not.
    private val profileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        (result.data?.getSerializableExtra("user") as? ClientDto)?.let { setupUser(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = Color.parseColor("#FFFFFF")

        (intent.getSerializableExtra("user") as? ClientDto)?.let { setupUser(it) }
        setupBarcodeNumbers()
        setupFullBarcode()
        setupButtons()
        EtibApplication.mixpanelInstance.track(MixpanelEvent.MAIN_SCREEN_SHOWN.eventName)
    }

    @SuppressLint("SetTextI18n")
    private fun setupUser(client: ClientDto) {
        user = client
        binding.fullname.text = ProfileActivity.getNameAndLastName(client.clientName)
        binding.initials.text = ProfileActivity.getInitials(client.clientName)
        // Example: a discount of 5 shows as "5%", and a total of 120 shows as "120 BYN".
        binding.sale.text = "${client.PercentDiscount}%"
        binding.allAmount.text = "${client.SellAmount} BYN"
        binding.barcodeNumber.text = client.Barcode
        // One bitmap feeds both the small image and the full-screen overlay, so the two always
        // show the same code.
        val barcode = BarcodeGenerator.generateBarcode(client.Barcode)
        binding.barcodeImage.setImageBitmap(barcode)
        binding.fullBarcode.setImageBitmap(barcode)
    }

    private fun setupBarcodeNumbers() {
        // Applies the stored flag first, so the screen opens in the last chosen state.
        showBarcodeNumbers(UserService.getShowBarcodeNumber(this))
        binding.showBarcodeNumbers.setOnClickListener {
            // Reads the stored flag again instead of caching it, then flips and saves it, so the
            // stored value and the view stay in step.
            val show = !UserService.getShowBarcodeNumber(this)
            UserService.setShowBarcodeNumber(this, show)
            showBarcodeNumbers(show)
        }
    }

    private fun showBarcodeNumbers(show: Boolean) {
        binding.barcodeNumber.visibility = if (show) View.VISIBLE else View.GONE
        // The label names the action a tap would take, which is the opposite of the current state.
        binding.showBarcodeNumbers.text = if (show) "Скрыть цифры" else "Показать цифры"
    }

    private fun setupFullBarcode() {
        // Tapping the small barcode opens the full-size overlay, and tapping the overlay closes
        // it.
        binding.barcodeImage.setOnClickListener { binding.fullBarcodeStack.visibility = View.VISIBLE }
        binding.fullBarcodeStack.setOnClickListener { binding.fullBarcodeStack.visibility = View.GONE }
    }

    private fun setupButtons() {
        binding.updateUser.setOnClickListener {
            user?.let { user ->
                CoroutineScope(Dispatchers.IO).launch {
                    // The lookup takes the phone with its "+" removed.
                    val client = NetworkingService.fetchClientCardData(user.phone.replace("+", ""))
                    // Views are touched only after switching back to the main thread, because the
                    // fetch ran on an IO thread.
                    withContext(Dispatchers.Main) {
                        // A failed fetch (null) leaves the screen as it was.
                        client?.let {
                            // The card is saved before it is shown, so the stored card matches the
                            // screen.
                            UserService.saveClientData(this@HomeActivity, it)
                            setupUser(it)
                        }
                    }
                }
            }
        }
        binding.infoButton.setOnClickListener {
            startActivity(Intent(this, DiscountInfoActivity::class.java))
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
        }
        binding.profileButton.setOnClickListener {
            // Passes the current card; ProfileActivity returns one through profileLauncher.
            profileLauncher.launch(Intent(this, ProfileActivity::class.java).putExtra("user", user))
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
        }
    }
}
