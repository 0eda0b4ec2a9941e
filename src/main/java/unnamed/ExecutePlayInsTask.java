/*
 * Turns one tagged instruction string into an action on a ChatStreamClient. The tags are stripped,
 * a PlayInstruction parses the body into an argument list and content, and the first argument
 * selects the command. Most commands post work to the client's handler, bottom layout or activity
 * UI thread and return at once, or only change fields such as branch and ended. start also
 * launches the client's worker thread, and post_text builds a WeilaiItem from role or background
 * data held by the client's dataManager.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Runs one <pchat_ins> instruction against the owning ChatStreamClient. post_text blocks the calling
 * thread, so call this off the UI thread.
 */
public final class ExecutePlayInsTask implements Callable {
   public final ChatStreamClient owner;
   public final String insText;

   public ExecutePlayInsTask(ChatStreamClient owner, String insText) {
      this.owner = owner;
      this.insText = insText;
   }

   // Returns 0 once a command has run, 1 for malformed input or an unknown background,
   // 2 when no command was given and null when interrupted while waiting.
   @Override
   public final Object call() {
      int panelState = ChatStreamClient.state;
      Logger2 logger = Log2.get("PCHAT_WEILAI");
      Object[] logArgs = new Object[1];
      String text = this.insText;
      logArgs[0] = text;
      logger.log("[ExecutePlayIns]%s", logArgs);

      // Each pass removes newlines that directly follow a closing tag, and the loop repeats
      // because removing one can expose another: a text ending in the tag plus two newlines ends
      // in the bare tag after two passes, so the endsWith check below can pass.
      for (; text.indexOf("</pchat_ins>\n") != -1; text = text.replace("</pchat_ins>\n", "</pchat_ins>")) {
      }

      boolean startsWith = text.startsWith("<pchat_ins>");
      int result = 1;
      if (startsWith && text.endsWith("</pchat_ins>")) {
         // Every occurrence of both tags is removed, not only the outer pair, so inner tags also
         // vanish from the body.
         String body = text.replace("<pchat_ins>", "").replace("</pchat_ins>", "");
         PlayInstruction parser = new PlayInstruction();
         parser.parse(body);
         Log2.get("PCHAT_WEILAI").log(parser.content);
         // The arguments are copied so the remove calls below consume this list without changing
         // parser.args; each command takes its arguments from the front in order, and a missing
         // one makes remove(0) throw IndexOutOfBoundsException.
         ArrayList args = new ArrayList<>();
         args.addAll(parser.args);
         if (args.isEmpty()) {
            result = 2;
         } else {
            Object[] cmdArgs = new Object[1];
            String cmd = (String) args.remove(0);
            cmdArgs[0] = cmd;
            Log2.get("PCHAT_WEILAI").log("CMD: %s", cmdArgs);
            boolean isStart = cmd.equals("start");
            ChatStreamClient panel = this.owner;
            // start clears the list, posts view action 1, resets scrolling and selects the first
            // row; a worker thread is created only while workerThread is null, so repeated starts
            // reuse the existing one.
            if (isStart) {
               panel.listener.clearItems();
               panel.handler.post(new ChatViewActionTask(panel, 1));
               panel.scrolling = false;
               if (panel.messageList != null && panel.listener.getCount() > 0) {
                  panel.messageList.setSelection(0);
               }

               if (panel.workerThread == null) {
                  panel.workerThread = new Thread(new ChatViewActionTask(panel, 5));
                  panel.workerThread.setName("TyperMain Loop");
                  panel.workerThread.start();
               }
            } else if (cmd.equals("finish")) {
               String finishText = parser.content;
               panel.bottomLayout.post(new ChatRunnable(panel, finishText, 0));
            } else if (cmd.equals("add_option")) {
               String option = (String) args.remove(0);
               HashMap fields = new HashMap<>();
               // Option text holds entries of the form \u2261key\u220evalue
               if (!parser.content.isEmpty()) {
                  int position = 0;
                  while (position < parser.content.length()) {
                     int keyStart = parser.content.indexOf("\u2261", position);
                     if (keyStart == -1) {
                        break;
                     }

                     position = parser.content.indexOf("\u220e", keyStart);
                     if (position == -1) {
                        break;
                     }

                     keyStart++;
                     String key = parser.content.substring(keyStart, position);
                     position++;
                     int nextKey = parser.content.indexOf("\u2261", position);
                     fields.put(key, nextKey == -1 ? parser.content.substring(position) : parser.content.substring(position, nextKey));
                  }
               }

               // A missing title or brief entry is passed on as null.
               String title = (String) fields.get("title");
               String brief = (String) fields.get("brief");
               panel.activity.runOnUiThread(new OptionTask(panel, title, option, brief));
            } else if (cmd.equals("set_branch")) {
               Object[] branchArgs = new Object[2];
               String branch = parser.content;
               Logger2 branchLogger = Log2.get("PCHAT_WEILAI");
               branchArgs[0] = panel.branch;
               branchArgs[1] = branch;
               branchLogger.log("Switch Branch from %s to %s", branchArgs);
               panel.branch = branch;
            } else if (cmd.equals("post_text")) {
               String kind = (String) args.remove(0);
               String targetId = (String) args.remove(0);
               WeilaiItem message = new WeilaiItem();
               message.type = 2;
               message.finished = false;
               message.progress = 0;
               message.completionLatch = null;
               message.sourceId = "";
               message.icon = null;
               message.title = "";
               message.content = "";
               message.subText = "";
               message.animate = true;
               message.sanitizer = new HtmlSanitizer();
               message.sourceId = targetId;
               // narration becomes type 4 with the content as text; kinds other than narration, bg
               // and role keep type 2 with an empty title and content.
               if (kind.equals("narration")) {
                  String narration = parser.content;
                  message.type = 4;
                  message.content = narration;
                  message.subText = "";
                  message.image = null;
                  message.icon = null;
               } else if (kind.equals("bg")) {
                  PathNameInfo info = panel.dataManager.backgrounds.get(targetId);
                  // An unknown background id returns 1 here, before the latch is set, so nothing
                  // is posted or awaited.
                  if (info == null) {
                     return result;
                  }

                  String name = info.name;
                  String path = info.path;
                  message.setContent(name, parser.content, path, "");
               } else if (kind.equals("role")) {
                  Avatar avatar = panel.dataManager.getRole(targetId);
                  String roleName;
                  // The display name argument is optional; when it is empty and the role is known,
                  // the avatar's own name is shown, and an unknown role keeps the given name with
                  // empty image and decoration strings.
                  if (args.size() > 0) {
                     roleName = (String) args.remove(0);
                  } else {
                     roleName = "";
                  }

                  if (avatar == null) {
                     message.setContent(roleName, parser.content, "", "");
                  } else {
                     String avatarName = avatar.name;
                     String shownName = TextUtils.isEmpty(roleName) ? avatarName : roleName;
                     String imagePath = avatar.avatar;
                     String decoration = avatar.background;
                     message.setContent(shownName, parser.content, imagePath, decoration);
                  }
               }

               // The latch is set before the message is posted, and the thread then blocks until
               // it is counted down, so later instructions wait on this message.
               CountDownLatch latch = message.completionLatch = new CountDownLatch(1);
               panel.handler.post(new ActionRunnable(24, panel, message));

               try {
                  latch.await();
               } catch (InterruptedException e) {
                  Logger2.error(e);
                  return null;
               }
            } else if (cmd.equals("post_end")) {
               panel.handler.post(new ChatViewActionTask(panel, 2));
            } else if (cmd.equals("end")) {
               panel.ended = true;
            } else if (cmd.equals("option_loading")) {
               panel.bottomLayout.post(new ChatViewActionTask(panel, 3));
            } else if (cmd.equals("option_loaded")) {
               panel.bottomLayout.post(new ChatViewActionTask(panel, 4));
            } else if (!cmd.equals("close")) {
               Log2.get("PCHAT_WEILAI").log("unknown cmd");
            }

            result = 0;
         }
      }

      return result;
   }
}
