/*
 * A click handler for a story card that shows the controller's content group, clears its bottom
 * layout and posts a story-generation request. The JSON body carries the controller's pending
 * story card text and branch as params, plus one user message that embeds progression, scene title
 * and brief in a tagged instruction string. It is sent as a POST to the client's URL and enqueued
 * with a callback hub of kind 19 on the controller. pendingText and branch are read at click time,
 * not at construction.
 */
package unnamed;

import android.view.View;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoryCardClickListener implements View.OnClickListener {
    public StoryCardClickListener(ChatStreamClient controller, String sceneTitle, String progression,
                                  String sceneBrief) {
        this.controller = controller;
        this.sceneTitle = sceneTitle;
        this.progression = progression;
        this.sceneBrief = sceneBrief;
    }

    @Override
    public final void onClick(View view) {

        String progression = this.progression;
        String sceneBrief = this.sceneBrief;
        Logger2 logger = Logger4.tag("PCHAT_WEILAI");
        logger.log(this.sceneTitle, new Object[0]);
        // The view changes happen before the request is built, so they remain even if building the
        // JSON fails.
        this.controller.contentGroup.setVisibility(View.VISIBLE);
        this.controller.bottomLayout.removeAllViews();
        ChatApiClient client = this.controller.apiClient;
        String storyCard = this.controller.pendingText;
        String branch = this.controller.branch;
        client.getClass();
        MediaTypeCompanion typeFactory = MediaType.companion;
        MediaType type = MediaTypes.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        JSONObject request = new JSONObject();
        // A JSONException is reported and the click ends without sending any request.
        try {
            jsonObject.put("story_card", storyCard);
            jsonObject.put("branch", branch);
            request.put("pchat_job", "pchat_gen_ins_storycard");
            request.put("param", jsonObject);
            JSONObject message = new JSONObject();
            message.put("role", "user");
            Locale.getDefault();
            message.put("content", "<pchat_ins><cmd>pchat_story</cmd><user_input><progression>" + progression + "</progression><scene_title>" + this.sceneTitle + "</scene_title><scene_brief>" + sceneBrief + "</scene_brief></user_input></pchat_ins>");
            array.put(message);
            request.put("messages", array);
        } catch (JSONException e) {
            Logger2.report(e);
            return;
        }
        String body = request.toString();
        RequestBodyCompanion bodyFactory = RequestBodies.companion;
        // The serialized JSON is sent with the media type parsed above, application/json with
        // UTF-8.
        RequestBody requestBody = CommonUtils.createRequestBody(body, type);
        RequestBuilder builder = new RequestBuilder();
        builder.url(client.doUrl);
        builder.method("POST", requestBody);
        ChatHttpRequest httpRequest = new ChatHttpRequest(builder);
        ChatHttpClient clientV2 = this.controller.streamClient;
        clientV2.getClass();
        new HttpCall(clientV2, httpRequest).enqueue(new PChatCallbackHub(this.controller, 19));
    }

    public final ChatStreamClient controller;
    public final String sceneBrief;
    public final String sceneTitle;
    public final String progression;
}
