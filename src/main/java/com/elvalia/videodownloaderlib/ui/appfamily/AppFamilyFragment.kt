/*
 * Lists six apps in a fixed order and opens the store page of the one tapped. Each app has an icon
 * decoded from a drawable resource, a title, a description and a store URL. The adapter is created
 * lazily on first use, which is in onCreateView, where it is handed to the layout's item variable.
 * onActivityCreated then sets the item click handler, sends both the header icon and the system
 * back press to the host activity's handleBackPress, and hides the host's bottom navigation.
 */
package com.elvalia.videodownloaderlib.ui.appfamily

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.OnBackPressedCallback
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import app.res.drawable.DrawableResources
import com.elvalia.videodownloaderlib.R
import app.family.adapter.AppFamilyAdapter
import com.elvalia.videodownloaderlib.data.app.AppItem
import app.databinding.DownloadListBinding
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity

class AppFamilyFragment : Fragment() {

    companion object

    private val binding: DownloadListBinding by ViewBindingDelegate(R.layout.fragment_app_family)

    /**
     * Enabled from construction, so while registered it takes every back press in place of the
     * default handling. The safe cast makes it do nothing when the host is not a
     * VideoDownloaderActivity, so in that case back is consumed with no effect.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    /**
     * Lazy because requireContext throws until the fragment is attached; the first read is in
     * onCreateView, after attachment. The property belongs to the fragment instance, so the six
     * bitmaps are decoded once per instance and reused if the view is recreated. List order fixes
     * the positions passed to onItemClick: position 0 is iShot and position 5 is the Cartoon Photo
     * Editor.
     */
    private val adapter by lazy {
        val context = requireContext()
        // BitmapFactory.decodeResource returns null rather than a bitmap when a resource cannot be
        // decoded, for example when it is not a raster image, so any icon here can be null.
        AppFamilyAdapter(arrayListOf(
            AppItem(
                BitmapFactory.decodeResource(context.resources, DrawableResources.ic_ishot),
                "iShot",
                "iShot video editor is the best movie maker with music for YouTubers. Edit and crop videos like a pro with iShot to create a video show. iShot video editor comes up with many editing tools; such as video merger to combine clips, and video trimmer to cut videos, also free music library! Try awesome transition effects for videos, add stickers and emoji to make the editing more fun :) . What’s more, you can merge photos and prepare a slideshow with your favourite photos and pick a music as a background sound. Design amazing memes, vlogs, YouTube videos with the vlog editor 😊 Share your artwork on YouTube, Snapchat, Instagram, Facebook, Tik Tok, VK and WhatsApp to get many likes.",
                "https://play.google.com/store/apps/details?id=com.example.videoeditor"
            ),
            AppItem(
                BitmapFactory.decodeResource(context.resources, DrawableResources.ic_neon_art),
                "Neon Art Photo Editor: Photo Effects, Collage Maker",
                "NeonArt photo editor offers you the best photo editing experience with dozens of neon effects and neon spirals. Your amazing pictures will grab all the attention with neon sketch art. Get ready for the new generation pics art experience with the shiny grime stickers and stylish text. Face tune and retouch selfies just in one tap, then add motion and astonishing picture effects. Picture editing is so easy and fun with NeonArt. When you are done with picture editing, collage your beautiful pics with the pic collage maker using the glowing photo grids. Magic photo editor brings fun to your photos with the gradient neon line art. Combine stunning sketch art with the cool drip effects. Try stylish glowing sketch and grime stickers, then share your artwork on Instagram, Facebook, Snapchat, Twitter, VK and Tik Tok to get many likes :).",
                "https://play.google.com/store/apps/details?id=com.example.neon_art"
            ),
            AppItem(
                BitmapFactory.decodeResource(context.resources, DrawableResources.ic_photo_background_changer),
                "Photo Background Changer: Auto Remove Background",
                "Thanks to the Photo Background Changer: Auto Remove Background, to erase background and replace it with a better one becomes easier than ever before :) With this astonishing photo background changer and eraser, you can now simply do the magic and remove unwanted objects or background in seconds with a single touch :) This marvelous automatic background changer and change photo background changer app detects the photo background from the objects and people automatically and removes it for you in a single touch :) The best thing is that it is also possible to do manual trimming to the selected photo background on your own with brush and eraser tools in this awesome background changer :) This great photo changer and photo eraser will increase your fun as never been before thanks to its tremendous eraser features :)",
                "https://play.google.com/store/apps/details?id=com.example.photo_background_changer"
            ),
            AppItem(
                BitmapFactory.decodeResource(context.resources, DrawableResources.ic_toonapp),
                "ToonApp: AI Cartoon Photo Editor, Cartoon Yourself",
                "Cartoon yourself in one tap with ToonApp! ToonApp is the best cartoon maker app that comes with various cartoon app effects and beautiful photo filters. It's so easy to turn photos into outstanding cartoons with AI filters. You can create fun avatars and even aesthetic anime characters in one tap. Your cartoonized photos will look like professional drawings thanks to marvelous ToonApp - the best and free cartoon picture editor ever!",
                "https://play.google.com/store/apps/details?id=com.example.cartoon"
            ),
            AppItem(
                BitmapFactory.decodeResource(context.resources, DrawableResources.ic_sticker_maker),
                "Sticker Maker: Make Stickers for Whatsapp",
                "Sticker Maker: Make Stickers for Whatsapp is an all-in-one sticker maker helps you make amazing and fun stickers by yourself. A collection of private stickers just for you! Crop photos, memes, emoji like faces of your friends and other artworks you can think of, create your own stickers easily and share with friends and family on Whatsapp. Make your own Whatsapp Stickers and send them to your boyfriend or girlfriend to create a laugh with this custom sticker maker. You can get inspired from the photos, memes, captions, stickers and emojis you see on social media platforms such as Instagram, Snapchat, Facebook, TikTok, WhatsApp, Twitter, Pinterest, VK, Flickr and Tumblr to make your best stickers. Use your imagination and create your very own stickers with this incredible sticker maker app.",
                "https://play.google.com/store/apps/details?id=com.example.sticker_maker"
            ),
            AppItem(
                BitmapFactory.decodeResource(context.resources, DrawableResources.ic_cartoon_photo_editor),
                "Cartoon Photo Editor: Cartoon Yourself, Selfie Art",
                "Cartoon Photo Editor: Cartoon Yourself, Selfie Art is a marvelous photo editing app for you to cartoon yourself and make an awesome pencil sketch, pop art or cartoon photo from your photo gallery or with your selfie camera! This amazing app will help you to create an amazing art gallery using various cartoon filter and photo effects, helping you to create a splendid pic art with the cartoon camera :) Using one of many various great art filter, it is possible to cartoon yourself and have fun!",
                "https://play.google.com/store/apps/details?id=com.example.cartoon.face"
            )
        )
        )
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Using the view's lifecycle rather than the fragment's lets data-bound expressions stop
        // observing when the view is destroyed while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // This is the first access to adapter, so this line triggers the lazy construction and all
        // the bitmap decoding. The layout receives the adapter through its item variable.
        binding.item = adapter
        return binding.root
    }

    /**
     * Runs after the view exists, so binding and adapter are both ready here. The click handler
     * looks up adapter.items by the tapped position, so pos 2 opens the Photo Background Changer
     * URL. The position must lie within the list, or the lookup throws. startActivity raises
     * ActivityNotFoundException when no installed app can view the URL, and that exception
     * propagates out of the click.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Opens the store page of the tapped app
        adapter.onItemClick = { pos ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items[pos].googlePlayURL))
            startActivity(intent)
        }
        // The header icon acts as an in-page back button and takes the same path as the system
        // back press handled by backPressedCallback.
        binding.iconView.setOnClickListener {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when this view is
        // destroyed. Later back presses then go to other callbacks or to the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // The host's bottom bar stays hidden while this page is shown
        (activity as? VideoDownloaderActivity)?.binding?.bottomNavView?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
