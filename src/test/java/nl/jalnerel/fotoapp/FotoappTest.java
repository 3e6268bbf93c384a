/*
 * Robolectric tests that start MainActivity against a MockWebServer and check the photo screen,
 * the declared backend requests, row recycling in the adapter, the two dialogs and DataModel's
 * stored strings. Each test fills the answers map first; the dispatcher then serves by request
 * path.
 */
package nl.jalnerel.fotoapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nl.jalnerel.fotoapp.model.DataModel;
import nl.jalnerel.fotoapp.retrofit.APIService;
import nl.jalnerel.fotoapp.retrofit.LoginError;
import nl.jalnerel.fotoapp.util.CommentItem;
import nl.jalnerel.fotoapp.util.DialogPhotoSource;
import nl.jalnerel.fotoapp.util.DialogYesNo;
import nl.jalnerel.fotoapp.util.FotoItem;
import nl.jalnerel.fotoapp.util.Item;
import nl.jalnerel.fotoapp.util.TwoTextArrayAdapter;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each part of the app on a started MainActivity; the backend is a local server on api_url's port. */
@RunWith(RobolectricTestRunner.class)
public class FotoappTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Keys are request paths with their leading slash, such as "/photos/1".
     */
    private final Map<String, MockResponse> answers = new HashMap<>();

    @Before
    public void serveAnswers() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // An unregistered path gets 404 instead of blocking, so a missing answer shows up
                // as a failed call.
                return answers.getOrDefault(request.getPath(), new MockResponse().setResponseCode(404));
            }
        });
        // Fixed port rather than a random one, because the app takes its base URL from a resource
        // and not from the server.
        server.start(8080);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static MainActivity start(Intent intent) {
        // setup() runs create, start and resume, so any photo request from onCreate is already
        // enqueued when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void startShowsThePhotoAndItsComments() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 2x2 PNG, so the image loader has bytes it can decode into a drawable.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        answers.put("/img.png", new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        // server.url gives an absolute URL on the same local server, so the image is also served
        // from answers.
        answers.put("/photos/1", new MockResponse().setBody("{\"url\":\"" + server.url("img.png")
                + "\",\"comments\":[{\"name\":\"An\",\"comment\":\"Mooi\"},{\"name\":\"Bo\",\"comment\":\"Top\"}]}"));
        Robolectric.setupContentProvider(PicassoProvider.class);

        // The relative URI is resolved against the base URL into the path /photos/1 registered
        // above.
        ViewGroup content = start(new Intent(Intent.ACTION_VIEW, Uri.parse("photos/1"))).findViewById(android.R.id.content);
        ListView list = (ListView) content.getChildAt(0);
        ImageView image = null;
        // At most 100 rounds, about ten seconds, each sleeping so the network threads can run and
        // then idling the main looper so queued callbacks run; the loop stops once the photo row
        // has a drawable.
        for (int i = 0; i < 100 && (image == null || image.getDrawable() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Three rows are expected, the photo first and then the two comments.
            image = list.getChildCount() < 3 ? null : (ImageView) list.getChildAt(0).findViewById(R.id.theImageView);
        }
        assertNotNull(image.getDrawable());
        // Row 2 is the second comment, so this also checks that comment order is kept.
        assertEquals("Bo", text(list.getChildAt(2).findViewById(R.id.nameTextView)));
        assertEquals("Top", text(list.getChildAt(2).findViewById(R.id.commentTextView)));
    }

    @Test
    public void startWithoutUrlAsksNothing() throws Exception {
        start(new Intent());
        // Gives a stray request time to reach the server before the count is read.
        Thread.sleep(500);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void backendCallsGoOutAsDeclared() throws Exception {
        // A 401 answer whose body Retrofit exposes through errorBody, not body.
        answers.put("/users/login", new MockResponse().setResponseCode(401).setBody("{\"is_verified\":1}"));
        answers.put("/photos/1/like", new MockResponse().setBody("{\"likes\":4}"));
        // Started without data, so the requests taken below are only the two made here.
        APIService api = start(new Intent()).apiService;
        JsonObject login = new JsonObject();
        login.addProperty("email", "an@foto.nl");

        // execute runs synchronously on the test thread.
        String error = api.login(login).execute().errorBody().string();
        assertEquals(1, new Gson().fromJson(error, LoginError.class).is_verified);
        // takeRequest returns requests in arrival order, so this is the login.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /users/login HTTP/1.1", request.getRequestLine());
        assertEquals("{\"email\":\"an@foto.nl\"}", request.getBody().readUtf8());

        assertEquals(4, api.dislike("photos/1/like").execute().body().get("likes").getAsInt());
        // dislike goes out as a DELETE on the path it is given.
        assertEquals("DELETE /photos/1/like HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void recycledCommentRowShowsTheNewItem() {
        MainActivity activity = start(new Intent());
        TwoTextArrayAdapter adapter = new TwoTextArrayAdapter(activity, Arrays.<Item>asList(
                new FotoItem(activity, "http://localhost:8080/img.png"),
                new CommentItem("An", "Mooi"), new CommentItem("Bo", "Top")));
        assertEquals(2, adapter.getViewTypeCount());
        // Photo and comment rows must report different kinds, otherwise a comment row could be
        // recycled into the photo.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));

        // A null convertView makes the item inflate a fresh row; passing that row back for
        // position 2 must reuse it with the new texts.
        View row = adapter.getView(1, null, null);
        assertSame(row, adapter.getView(2, row, null));
        assertEquals("Bo", text(row.findViewById(R.id.nameTextView)));
        assertEquals("Top", text(row.findViewById(R.id.commentTextView)));
    }

    @Test
    public void dialogsShowTheirTextAndCloseThemselves() {
        MainActivity activity = start(new Intent());
        DialogYesNo yesNo = new DialogYesNo(activity, "Verwijderen?", "De foto gaat weg.");
        yesNo.show();
        assertEquals("Verwijderen?", text(yesNo.findViewById(R.id.dialog_alert_yesno_title)));
        assertEquals("De foto gaat weg.", text(yesNo.findViewById(R.id.dialog_alert_yesno_message)));
        yesNo.dialog_alert_yesno_no_button.performClick();
        assertFalse(yesNo.isShowing());

        DialogPhotoSource photoSource = new DialogPhotoSource(activity);
        photoSource.show();
        assertNotNull(photoSource.dialog_camera_button);
        assertNotNull(photoSource.dialog_gallery_button);
        // The photo source dialog's cancel button uses the id dialog_alert_yesno_cancel_button.
        photoSource.findViewById(R.id.dialog_alert_yesno_cancel_button).performClick();
        assertFalse(photoSource.isShowing());
    }

    @Test
    public void settingsAreReadBackByName() {
        start(new Intent());
        DataModel model = DataModel.getAppModel();
        model.storeStringData("token", "abc");
        // Checks that storing null leaves the earlier value in place, and that a separately
        // constructed DataModel does not write into the app model's store.
        model.storeStringData("token", null);
        new DataModel().storeStringData("user", "an");
        assertEquals("abc", model.getStringData("token"));
        assertNull(model.getStringData("user"));
    }
}
