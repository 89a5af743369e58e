/*
 * Builds and shows rounded alert dialogs for three kinds of notice, constructed entirely in code.
 * Each dialog can carry an image from the app's assets, a scrollable message and two buttons. All
 * the package-private entry points pass their arguments to show. show creates the AlertDialog and
 * wires the action button to open the given link and then dismiss, and the close button to dismiss
 * only. buildContent sizes everything from the screen's display metrics and lays out either a
 * header, image, message and buttons card or, for an info notice with an image, a centred logo
 * layout. Images are decoded from assets, and a text label takes their place whenever decoding
 * fails.
 */
package com.quanoro.appdaevent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Holds only static helpers; the private constructor keeps it from being instantiated.
 */
final class QuanoroDialogStyle {
    /**
     * Selects the accent color, the badge mark and a few text sizes and paddings; INFO combined
     * with a non-empty image asset also selects the separate centred layout in buildInfoContent.
     */
    enum Kind {
        INFO,
        UPDATE,
        AD
    }

    /**
     * Card and button palette: accentFor picks one of the four accents by kind, and the text
     * shades are chosen by role (title and body, muted info body, close-button label).
     */
    private static final int SURFACE = Color.WHITE;
    private static final int BLUE = Color.rgb(42, 102, 255);
    private static final int GREEN = Color.rgb(20, 158, 98);
    private static final int ORANGE = Color.rgb(255, 137, 45);
    private static final int RED = Color.rgb(237, 64, 82);
    private static final int TEXT_DARK = Color.rgb(26, 31, 42);
    private static final int TEXT_MUTED = Color.rgb(96, 105, 122);
    private static final int TEXT_SECONDARY_ACTION = Color.rgb(61, 70, 88);
    /**
     * Background of the close button, kept pale so the accent-filled action button stands out
     * beside it.
     */
    private static final int SURFACE_SOFT = Color.rgb(245, 247, 252);

    private QuanoroDialogStyle() {
    }

    /**
     * The null image asset makes buildContent skip the media box and leave the message cap at its
     * larger value.
     */
    static void showText(Activity activity, Kind kind, String title, String message,
                         String url, String actionText, String closeText) {
        show(activity, kind, title, message, url, actionText, closeText, null);
    }

    /**
     * The asset name is a path inside the app's assets and is opened by loadBitmap; if it cannot
     * be decoded, a text label is shown in its place.
     */
    static void showTextWithImage(Activity activity, Kind kind, String title, String message,
                                  String url, String actionText, String closeText, String assetName) {
        show(activity, kind, title, message, url, actionText, closeText, assetName);
    }

    /**
     * The title is blank because a non-empty asset routes INFO to buildInfoContent, which shows no
     * title; an empty asset instead gives the standard card with an empty header title.
     */
    static void showInfoWithImage(Activity activity, String message, String url,
                                  String actionText, String closeText, String assetName) {
        show(activity, Kind.INFO, "", message, url, actionText, closeText, assetName);
    }

    /**
     * Shows an AD notice whose image is the asset named fileBin, with fixed button labels: the
     * right-hand button opens the URL, and the left-hand one only dismisses.
     */
    static void showMedia(Activity activity, String fileBin, String title, String message, String url) {
        show(activity, Kind.AD, title, message, url,
                "СКАЧАТЬ", "ИГРАТЬ", fileBin);
    }

    private static void show(Activity activity, Kind kind, String title, String message,
                             String url, String actionText, String closeText, String imageAsset) {
        // Returns early when there is no live activity to attach the window to, so a call arriving
        // after the screen has closed does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Created before the content so that both click listeners can capture it and dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View content = buildContent(activity, kind, title, message, url, actionText, closeText, imageAsset, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link first, then dismisses; with an empty URL openUrl returns at once,
                // so the button just closes the dialog.
                openUrl(activity, url);
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(content);
        // Back press and outside taps close the dialog like the close button, without opening the
        // link.
        dialog.setCancelable(true);
        dialog.show();

        // The window background is replaced only after show(); making it transparent leaves just
        // the rounded white card drawn by roundRect visible instead of the default dialog frame.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static View buildContent(Activity activity, Kind kind, String title, String message,
                                     String url, String actionText, String closeText, String imageAsset,
                                     View.OnClickListener actionClick, View.OnClickListener closeClick) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Width is capped at 420dp and otherwise fills the screen minus an 18dp side gap, but
        // never drops below 200dp; at density 2 on a 1080px screen: min(840, max(400, 1080-72)) =
        // 840px.
        int maxDialogWidth = Math.min(dp(activity, 420), Math.max(dp(activity, 200), screenWidth - dp(activity, 36)));
        int defaultMediaHeight = dp(activity, kind == Kind.INFO ? 118 : 132);
        // The image box is at most a quarter of the screen height but at least 76dp; at density 2
        // with a 2000px screen and kind INFO: min(236, max(152, 500)) = 236px.
        int mediaHeight = Math.min(defaultMediaHeight, Math.max(dp(activity, 76), screenHeight / 4));
        // Reserves space for the padding, header, button row and their margins; the message area
        // gets whatever height remains.
        int chromeHeight = dp(activity, 36) + dp(activity, 48) + dp(activity, 66) + dp(activity, 28);
        if (!TextUtils.isEmpty(imageAsset)) {
            chromeHeight += dp(activity, 16) + mediaHeight;
        }
        // Message cap is clamped to 60..180dp; with the numbers above and no image: min(360,
        // max(120, 2000-356)) = 360px, so only short screens reduce it.
        int messageMaxHeight = Math.min(dp(activity, 180), Math.max(dp(activity, 60), screenHeight - chromeHeight));
        int accent = accentFor(kind);

        // Only this case leaves the standard card; UPDATE and AD notices with images, and any kind
        // without an image, use the layout below.
        if (kind == Kind.INFO && !TextUtils.isEmpty(imageAsset)) {
            return buildInfoContent(activity, message, domainFromUrl(url), actionText, closeText,
                    imageAsset, maxDialogWidth, screenHeight, accent, actionClick, closeClick);
        }

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundRect(SURFACE, dp(activity, 22)));
        root.setPadding(dp(activity, 20), dp(activity, 18), dp(activity, 20), dp(activity, 18));
        root.setLayoutParams(new LinearLayout.LayoutParams(maxDialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);

        TextView badge = new TextView(activity);
        badge.setText(markFor(kind));
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(20);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setBackground(roundRect(accent, dp(activity, 16)));
        // Fixed 48dp square so the badge mark stays centred regardless of how many lines the title
        // wraps to.
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                dp(activity, 48), dp(activity, 48));
        header.addView(badge, badgeParams);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(TEXT_DARK);
        titleView.setTextSize(kind == Kind.INFO ? 20 : 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(kind == Kind.AD ? 2 : 3);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(dp(activity, 14), 0, 0, 0);
        // Zero width with weight 1 makes the title take the whole row width left beside the badge,
        // so long titles wrap and then ellipsize instead of pushing the badge out.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        header.addView(titleView, titleParams);
        root.addView(header);

        // The media box height was already added to chromeHeight, so the message cap above already
        // accounts for it.
        if (!TextUtils.isEmpty(imageAsset)) {
            View imageBox = buildMedia(activity, kind, imageAsset, accent);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, mediaHeight);
            imageParams.setMargins(0, dp(activity, 16), 0, 0);
            root.addView(imageBox, imageParams);
        }

        // With an empty message no scroll view is added, and the button row sits directly below
        // the header or image.
        if (!TextUtils.isEmpty(message)) {
            ScrollView scrollView = cappedScrollView(activity, messageMaxHeight);
            // The ScrollView only wraps the body; its max height caps the message area, and the
            // text scrolls within it when it is longer.
            scrollView.setFillViewport(false);
            TextView body = new TextView(activity);
            body.setText(message);
            body.setTextColor(kind == Kind.INFO ? TEXT_MUTED : TEXT_DARK);
            body.setTextSize(15);
            // Adds 2dp between lines on top of the normal line height, with no extra multiplier.
            body.setLineSpacing(dp(activity, 2), 1.0f);
            scrollView.addView(body);
            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            messageParams.setMargins(0, dp(activity, 16), 0, 0);
            scrollView.setLayoutParams(messageParams);
            root.addView(scrollView);
        }

        LinearLayout actions = new LinearLayout(activity);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        // Both buttons share the same shape and text size; only the colors separate the secondary
        // close button from the accent action button.
        TextView close = actionButton(activity, closeText, TEXT_SECONDARY_ACTION, SURFACE_SOFT, true, closeClick);
        TextView action = actionButton(activity, actionText, Color.WHITE, accent, true, actionClick);

        // Zero widths with equal weights split the row into halves, with a 10dp gap to the right
        // of the close button on the left.
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                0, dp(activity, 48), 1);
        closeParams.setMargins(0, 0, dp(activity, 10), 0);
        actions.addView(close, closeParams);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
                0, dp(activity, 48), 1);
        actions.addView(action, actionParams);
        LinearLayout.LayoutParams actionsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        actionsParams.setMargins(0, dp(activity, 18), 0, 0);
        root.addView(actions, actionsParams);

        return root;
    }

    private static View buildInfoContent(Activity activity, String message, String domain,
                                         String actionText, String closeText, String imageAsset,
                                         int maxDialogWidth, int screenHeight, int accent,
                                         View.OnClickListener actionClick, View.OnClickListener closeClick) {
        // Logo height is a third of the dialog width, clamped to 96..124dp; at density 2 with an
        // 840px dialog: min(248, max(192, 280)) = 248px.
        int logoHeight = Math.min(dp(activity, 124), Math.max(dp(activity, 96), maxDialogWidth / 3));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackground(roundRect(SURFACE, dp(activity, 22)));
        root.setPadding(dp(activity, 22), dp(activity, 22), dp(activity, 22), dp(activity, 18));
        root.setLayoutParams(new LinearLayout.LayoutParams(maxDialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The bitmap is decoded here rather than through buildMedia, because this layout sizes the
        // view from the bitmap's own dimensions.
        Bitmap logo = loadBitmap(activity, imageAsset);
        if (logo != null) {
            ImageView logoView = new ImageView(activity);
            logoView.setImageBitmap(logo);
            logoView.setAdjustViewBounds(false);
            logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int maxLogoWidth = maxDialogWidth - dp(activity, 44);
            // Scale fits the logo inside both limits but never enlarges it; with a 752px width
            // limit, a 248px height limit and a 1000x500 bitmap: min(1, min(0.752, 0.496)) =
            // 0.496, drawn at 496x248. The Math.max(1, ...) guards keep a zero-sized bitmap from
            // dividing by zero.
            float scale = Math.min(1.0f,
                    Math.min(maxLogoWidth / (float) Math.max(1, logo.getWidth()),
                            logoHeight / (float) Math.max(1, logo.getHeight())));
            // The rounded-down size is held at no less than one pixel so a tiny scale still yields
            // a valid view.
            int drawWidth = Math.max(1, (int) (logo.getWidth() * scale));
            int drawHeight = Math.max(1, (int) (logo.getHeight() * scale));
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(drawWidth, drawHeight);
            logoParams.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(logoView, logoParams);
        } else {
            // When the asset is missing or cannot be decoded, a bold text label takes the logo's
            // height, preferring the link's domain as the label.
            TextView fallback = new TextView(activity);
            fallback.setText(fallbackBrand(domain, imageAsset));
            fallback.setTextColor(accent);
            fallback.setTextSize(24);
            fallback.setTypeface(Typeface.DEFAULT_BOLD);
            fallback.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams fallbackParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, logoHeight);
            // Side margins keep the fallback label clear of the card's rounded edges.
            fallbackParams.setMargins(dp(activity, 34), 0, dp(activity, 34), 0);
            root.addView(fallback, fallbackParams);
        }

        if (!TextUtils.isEmpty(message)) {
            // The message area is capped at a seventh of the screen height, clamped to 52..96dp,
            // and the text scrolls within it when it is longer.
            ScrollView scrollView = cappedScrollView(activity,
                    Math.min(dp(activity, 96), Math.max(dp(activity, 52), screenHeight / 7)));
            scrollView.setFillViewport(false);
            TextView body = new TextView(activity);
            body.setText(message);
            body.setTextColor(TEXT_DARK);
            body.setTextSize(16);
            body.setTypeface(Typeface.DEFAULT_BOLD);
            body.setGravity(Gravity.CENTER);
            body.setLineSpacing(dp(activity, 2), 1.0f);
            scrollView.addView(body);
            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            messageParams.setMargins(0, dp(activity, 18), 0, 0);
            root.addView(scrollView, messageParams);
        }

        // Shown only when domainFromUrl found a host, so a missing or unparsable URL leaves no
        // empty line.
        if (!TextUtils.isEmpty(domain)) {
            TextView domainView = new TextView(activity);
            domainView.setText(domain);
            domainView.setTextColor(accent);
            domainView.setTextSize(18);
            domainView.setTypeface(Typeface.DEFAULT_BOLD);
            domainView.setGravity(Gravity.CENTER);
            domainView.setSingleLine(true);
            domainView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams domainParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            domainParams.setMargins(0, dp(activity, 6), 0, 0);
            domainParams.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(domainView, domainParams);
        }

        // buildActions attaches its own layout params, so adding it without params keeps its 18dp
        // top margin.
        root.addView(buildActions(activity, actionText, closeText, accent, actionClick, closeClick));
        return root;
    }

    /**
     * A ScrollView that is never taller than maxHeight; its child keeps its full height and
     * scrolls within it.
     */
    private static ScrollView cappedScrollView(Activity activity, final int maxHeight) {
        // Overrides measuring instead of setting a fixed height, so short messages take only the
        // height they need.
        return new ScrollView(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Replaces the height constraint with AT_MOST maxHeight, so the view shrinks to
                // fit short text but never grows past the cap; the ScrollView still measures its
                // child at full height, and the rest scrolls.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
            }
        };
    }

    private static View buildActions(Activity activity, String actionText, String closeText, int accent,
                                     View.OnClickListener actionClick, View.OnClickListener closeClick) {
        LinearLayout actions = new LinearLayout(activity);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        TextView close = actionButton(activity, closeText, TEXT_SECONDARY_ACTION, SURFACE_SOFT, true, closeClick);
        TextView action = actionButton(activity, actionText, Color.WHITE, accent, true, actionClick);

        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                0, dp(activity, 48), 1);
        closeParams.setMargins(0, 0, dp(activity, 10), 0);
        actions.addView(close, closeParams);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
                0, dp(activity, 48), 1);
        actions.addView(action, actionParams);
        LinearLayout.LayoutParams actionsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        actionsParams.setMargins(0, dp(activity, 18), 0, 0);
        actions.setLayoutParams(actionsParams);
        return actions;
    }

    /**
     * Text-based button rather than a Button, so the rounded background and colors are not
     * overridden by a theme's button style.
     */
    private static TextView actionButton(Activity activity, String text, int textColor,
                                         int backgroundColor, boolean bold,
                                         View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(14);
        button.setGravity(Gravity.CENTER);
        button.setSingleLine(true);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        button.setBackground(roundRect(backgroundColor, dp(activity, 14)));
        // Marks the view as clickable so it receives taps even though a plain TextView is not
        // clickable by default.
        button.setClickable(true);
        button.setOnClickListener(listener);
        button.setPadding(dp(activity, 10), 0, dp(activity, 10), 0);
        return button;
    }

    private static View buildMedia(Activity activity, Kind kind, String imageAsset, int accent) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackground(roundRect(Color.rgb(238, 242, 249), dp(activity, 18)));
        // INFO media uses tighter padding so the image fills more of its box.
        int padding = dp(activity, kind == Kind.INFO ? 6 : 12);
        frame.setPadding(padding, padding, padding, padding);

        ImageView imageView = new ImageView(activity);
        // FIT_CENTER keeps the image's aspect ratio within the frame, whose height comes from
        // mediaHeight in buildContent.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Bitmap bitmap = loadBitmap(activity, imageAsset);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            frame.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
            return frame;
        }

        TextView fallback = new TextView(activity);
        // An empty domain is passed, so the label depends only on the asset name.
        fallback.setText(fallbackBrand("", imageAsset));
        fallback.setTextColor(accent);
        fallback.setTextSize(24);
        fallback.setTypeface(Typeface.DEFAULT_BOLD);
        fallback.setGravity(Gravity.CENTER);
        frame.addView(fallback, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /**
     * Returns null when the asset cannot be opened or the bytes do not decode to an image; every
     * caller then shows a text label instead.
     */
    private static Bitmap loadBitmap(Activity activity, String imageAsset) {
        AssetManager assets = activity.getAssets();
        InputStream in = null;
        try {
            in = assets.open(imageAsset);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on both the success and the failure path; a failure while
            // closing is ignored because the result is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void openUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A RuntimeException, such as ActivityNotFoundException when no installed app handles the
        // link, is caught and reported to the user with a short toast instead of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "Не удалось открыть ссылку", Toast.LENGTH_SHORT).show();
        }
    }

    private static String domainFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String host = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(host)) {
                return "";
            }
            // Only the literal lowercase prefix is stripped, and this happens before lowercasing.
            if (host.startsWith("www.")) {
                host = host.substring(4);
            }
            return host.toLowerCase(Locale.ROOT);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Uses the domain in upper case if there is one; otherwise picks one of two fixed labels based
     * on whether the asset name contains a marker substring.
     */
    private static String fallbackBrand(String domain, String imageAsset) {
        if (!TextUtils.isEmpty(domain)) {
            return domain.toUpperCase(Locale.ROOT);
        }
        // The match ignores case because the asset name is lowercased before the substring check.
        if (imageAsset != null && imageAsset.toLowerCase(Locale.ROOT).contains("apkso")) {
            return "APKSO.GAMES";
        }
        return "QUANORO.RU";
    }

    /**
     * Single character drawn in the header badge; any kind other than UPDATE or AD, including
     * null, gets the info mark.
     */
    private static String markFor(Kind kind) {
        if (kind == Kind.UPDATE) {
            return "!";
        }
        if (kind == Kind.AD) {
            return "%";
        }
        return "i";
    }

    /**
     * The checks run in order, so only a null kind reaches the BLUE fallback.
     */
    private static int accentFor(Kind kind) {
        if (kind == Kind.UPDATE) {
            return RED;
        }
        if (kind == Kind.AD) {
            return ORANGE;
        }
        if (kind == Kind.INFO) {
            return GREEN;
        }
        return BLUE;
    }

    // Blends the color 88% of the way towards white.
    private static int softAccent(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.rgb(
                red + ((255 - red) * 88 / 100),
                green + ((255 - green) * 88 / 100),
                blue + ((255 - blue) * 88 / 100));
    }

    /**
     * Returns a fresh drawable on every call, so views never share one background's state.
     */
    private static GradientDrawable roundRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Converts dp to pixels with rounding rather than truncation; for example, 36dp at density
     * 2.625 gives 94.5 + 0.5 = 95px.
     */
    private static int dp(Activity activity, int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
