/*
 * Checks that both callback builders turn a reply into an event-bus post. This instance registers
 * with the default EventBus before each test and unregisters after it. Its two subscriber methods
 * store what arrives in fields that the tests poll with TestSupport.waitFor. Each test sends a
 * request that succeeds, clears the field, then sends one to a path the server does not serve.
 */
package com.bratelor.willpromote.network;

import com.bratelor.willpromote.TestSupport;
import com.bratelor.willpromote.network.event.NetworkEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The callback builders hand a reply, or its failure, to subscribers through the event bus. */
@RunWith(RobolectricTestRunner.class)
public class CallbackBuilderTest {

    /**
     * Set by onVersion; null means no post has arrived yet, which is what waitFor polls on.
     */
    private String tagged;
    private NetworkEvent<String> event;

    /**
     * The tag must equal the one passed to buildTagCallback, or the post never reaches this
     * method.
     */
    @Subscriber(tag = "version")
    private void onVersion(String reply) {
        tagged = reply;
    }

    @Subscriber
    private void onEvent(NetworkEvent<String> e) {
        event = e;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test instance from receiving posts made during later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void tagCallbackPostsTheReplyUnderItsTagOrEmptyOnFailure() throws Exception {
        NetworkController.postObject("ecpa/app/android/version.json", "", CallbackBuilder.buildTagCallback("version", "失败"));
        TestSupport.waitFor(() -> tagged != null);
        assertTrue(tagged.contains("versionCode"));
        // Cleared so the next waitFor waits for the failure post rather than returning at once on
        // the earlier reply.
        tagged = null;
        NetworkController.postObject("ecpa/no/such.json", "", CallbackBuilder.buildTagCallback("version", "失败"));
        TestSupport.waitFor(() -> tagged != null);
        // A failed request still posts under the tag, with the empty string, so tagged becomes
        // non-null.
        assertEquals("", tagged);
    }

    @Test
    public void eventCallbackFillsTheEventAndPostsIt() throws Exception {
        NetworkController.postObject("ecpa/app/android/version.json", "",
                CallbackBuilder.buildEventCallback(new NetworkEvent<String>("version"), "失败"));
        TestSupport.waitFor(() -> event != null);
        assertTrue(event.isSuccess);
        assertTrue(event.getData().contains("versionCode"));
        event = null;
        NetworkController.postObject("ecpa/no/such.json", "",
                CallbackBuilder.buildEventCallback(new NetworkEvent<String>("none"), "失败"));
        TestSupport.waitFor(() -> event != null);
        // On failure the same event is still posted, now with isSuccess false.
        assertFalse(event.isSuccess);
    }
}
