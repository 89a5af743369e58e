/*
 * Calls QuanoroDialogStyle's show methods on a Robolectric activity and checks the latest dialog
 * by walking its decor view tree. The helpers texts, view and image all use find, which collects
 * every view of a given type depth-first, so texts lists the visible, non-empty labels in layout
 * order. The tests cover the order of badge, title, message and buttons, link opening and
 * dismissal, the toast when no app opens the link, an asset image versus fallback brand text, logo
 * sizing and the scroll cap on long messages.
 */
package com.quanoro.appdaevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuanoroDialogStyleTest {
    /**
     * The mixed case and the www prefix let the info tests show the host as a lowercased subtitle
     * without www and as uppercased brand text, while intents carry this exact string.
     */
    private static final String URL = "https://www.Example.COM/app";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void updateDialogShowsBadgeTitleMessageAndBothButtons() {
        QuanoroDialogStyle.showText(activity, QuanoroDialogStyle.Kind.UPDATE,
                "New version", "Please update", URL, "Update", "Later");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The expected order puts the badge first and lays out the close button before the action
        // button, even though the action label is passed first.
        assertEquals(List.of("!", "New version", "Please update", "Later", "Update"), texts(dialog));
    }

    @Test
    public void actionOpensLinkAndClosesWhileCloseOnlyCloses() {
        QuanoroDialogStyle.showText(activity, QuanoroDialogStyle.Kind.INFO, "T", "M", URL, "Open", "Close");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A click on the action button must start an ACTION_VIEW intent for the exact URL and also
        // dismiss the dialog.
        view(dialog, "Open").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL, intent.getDataString());
        assertFalse(dialog.isShowing());

        QuanoroDialogStyle.showText(activity, QuanoroDialogStyle.Kind.INFO, "T", "M", URL, "Open", "Close");
        dialog = ShadowDialog.getLatestDialog();
        view(dialog, "Close").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        // With an empty URL, the action button only dismisses the dialog and starts no activity.
        QuanoroDialogStyle.showText(activity, QuanoroDialogStyle.Kind.INFO, "T", "M", "", "Open", "Close");
        dialog = ShadowDialog.getLatestDialog();
        view(dialog, "Open").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void finishingActivityGetsNoDialog() {
        // The activity finishes before showText runs, so showText must check its state and create
        // no dialog at all.
        activity.finish();
        QuanoroDialogStyle.showText(activity, QuanoroDialogStyle.Kind.AD, "T", "M", URL, "Open", "Close");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linkThatNoAppOpensShowsShortToast() {
        // checkActivities makes Robolectric refuse intents that no activity resolves, so the click
        // takes the failure path, which must show the error toast and still dismiss the dialog.
        shadowOf(activity.getApplication()).checkActivities(true);
        QuanoroDialogStyle.showText(activity, QuanoroDialogStyle.Kind.AD, "T", "M", URL, "Open", "Close");
        view(ShadowDialog.getLatestDialog(), "Open").performClick();
        assertEquals("Не удалось открыть ссылку", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void imageDialogShowsAssetInFrameOrBrandText() {
        QuanoroDialogStyle.showTextWithImage(activity, QuanoroDialogStyle.Kind.UPDATE,
                "T", "M", URL, "Open", "Close", "logo.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(image(dialog).getDrawable());
        assertEquals(List.of("!", "T", "M", "Close", "Open"), texts(dialog));

        // The next two calls check the brand label shown in place of the image: UPDATE with a
        // missing asset, and AD with a promo asset.
        QuanoroDialogStyle.showTextWithImage(activity, QuanoroDialogStyle.Kind.UPDATE,
                "T", "M", URL, "Open", "Close", "missing.png");
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("QUANORO.RU"));
        QuanoroDialogStyle.showTextWithImage(activity, QuanoroDialogStyle.Kind.AD,
                "T", "M", URL, "Open", "Close", "Promo-ApKsO.png");
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("APKSO.GAMES"));
    }

    @Test
    public void mediaDialogIsAdWithFixedButtons() {
        QuanoroDialogStyle.showMedia(activity, "logo.png", "Game", "Play now", URL);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The percent badge marks the AD kind, and the button labels are fixed; the download
        // button is the action that opens the URL.
        assertEquals(List.of("%", "Game", "Play now", "ИГРАТЬ", "СКАЧАТЬ"), texts(dialog));
        assertNotNull(image(dialog).getDrawable());
        view(dialog, "СКАЧАТЬ").performClick();
        assertEquals(URL, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void infoDialogScalesLogoIntoItsBoxAndNeverEnlargesIt() {
        QuanoroDialogStyle.showInfoWithImage(activity, "Hello", URL, "Open", "Close", "logo.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup.LayoutParams logo = image(dialog).getLayoutParams();
        // The logo must fit a box 124 dp tall and as wide as the screen minus 80 dp, and the width
        // check implies the logo.png asset keeps a 5:2 shape, within 2 px of rounding.
        assertTrue(logo.height < 400 && logo.height <= dp(124));
        assertEquals(logo.height * 5 / 2, logo.width, 2);
        assertTrue(logo.width <= activity.getResources().getDisplayMetrics().widthPixels - dp(80));
        // Info dialogs have no badge: the message text is the bold title, and the URL's host fills
        // the line below it.
        assertEquals(List.of("Hello", "example.com", "Close", "Open"), texts(dialog));
        assertEquals(Typeface.BOLD, view(dialog, "Hello").getTypeface().getStyle());

        // The 10 by 10 pixel small.png keeps its own size, which shows that small images are never
        // scaled up.
        QuanoroDialogStyle.showInfoWithImage(activity, "Hello", URL, "Open", "Close", "small.png");
        logo = image(ShadowDialog.getLatestDialog()).getLayoutParams();
        assertEquals(10, logo.width);
        assertEquals(10, logo.height);
    }

    @Test
    public void infoDialogWithoutLogoShowsHostAsBrand() {
        QuanoroDialogStyle.showTextWithImage(activity, QuanoroDialogStyle.Kind.INFO,
                "Title", "Hello", URL, "Open", "Close", "missing.png");
        assertEquals(List.of("EXAMPLE.COM", "Hello", "example.com", "Close", "Open"),
                texts(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void longMessageScrollsWithinItsCap() {
        // Forty lines are far taller than either cap, so the message has to sit in a scroll view.
        String message = String.join("\n", Collections.nCopies(40, "A line of the message"));
        QuanoroDialogStyle.showText(activity, QuanoroDialogStyle.Kind.UPDATE, "T", message, URL, "Open", "Close");
        // Text dialogs cap the message at 180 dp, and the info dialog with an image caps it at 96
        // dp.
        assertScrolls(ShadowDialog.getLatestDialog(), dp(180));
        QuanoroDialogStyle.showInfoWithImage(activity, message, URL, "Open", "Close", "logo.png");
        assertScrolls(ShadowDialog.getLatestDialog(), dp(96));
    }

    private static void assertScrolls(Dialog dialog, int cap) {
        // Idling the main looper runs the pending layout pass, so the measured heights are real
        // rather than zero.
        shadowOf(Looper.getMainLooper()).idle();
        List<ScrollView> scrollViews = find(dialog.getWindow().getDecorView(), ScrollView.class, new ArrayList<>());
        // Hidden scroll views are dropped, so the first one left in tree order is the visible
        // message container.
        scrollViews.removeIf(view -> !view.isShown());
        ScrollView scrollView = scrollViews.get(0);
        assertTrue(scrollView.getHeight() > 0 && scrollView.getHeight() <= cap);
        // Content taller than the viewport, together with canScrollVertically(1), shows the cap
        // clipped the message and the user can scroll down.
        assertTrue(scrollView.getChildAt(0).getHeight() > scrollView.getHeight());
        assertTrue(scrollView.canScrollVertically(1));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 1.5, 124 dp gives 186.5 after adding 0.5, which
        // truncates to 186 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // Empty labels are skipped so that unused text views do not shift the expected lists.
            if (view.isShown() && view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static TextView view(Dialog dialog, String text) {
        for (TextView view : find(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // Hidden views match too; the first match in tree order is returned, and if none
            // matches the test fails.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    private static ImageView image(Dialog dialog) {
        List<ImageView> images = find(dialog.getWindow().getDecorView(), ImageView.class, new ArrayList<>());
        images.removeIf(view -> !view.isShown());
        // Exactly one visible image is required, so a second visible image view would fail the
        // test.
        assertEquals(1, images.size());
        return images.get(0);
    }

    /**
     * A preorder depth-first walk that adds matches to the caller's list and returns that list, so
     * parents come before their children and siblings keep layout order.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), type, found);
            }
        }
        return found;
    }
}
