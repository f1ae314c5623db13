/*
 * Part of the backend stand-in (see MokuServer): the answers of the community screens — the forum's
 * featured and newest lists, a post with its comments and replies, likes, follows, favourites,
 * reports, publishing, pinning (members' free pins; a paid pin is never paid here), people, and the
 * forum messages with their unread count. Seeded from data/community/forum.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class CommunityApi {

    static final int PAGE = 20;
    /** Free pins a member has. */
    static final int FREE_PINS = 3;

    static void register(final MokuServer server) throws java.io.IOException {
        final Store store = server.store;
        seed(store);

        // featured: platform headlines and pinned posts; then the posts of the people one follows
        server.route("/forum/forum_post_api/getPostTopList.json", call -> {
            JsonObject top = new JsonObject();
            top.add("platTop", list(store, p -> p.has("plat")));
            top.add("userTop", list(store, p -> p.get("isTop").getAsInt() == 2));
            return MokuServer.ok(top);
        });
        server.route("/forum/ForumApi/SpecialAttention.json", call -> {
            int user = call.intParam("user_id");
            JsonArray all = list(store, p -> store.forumMarks.contains("follow:" + user + ":" + p.get("userId").getAsInt()));
            return MokuServer.ok(page(all, call.intParam("page")));
        });
        server.route("/forum/ForumApi/latestPostList.json", call -> MokuServer.ok(page(list(store, p -> true), 1)));

        // one post: page 1 starts with its body, then its comments, PAGE a page
        server.route("/forum/forum_post_api/getPostContent.json", call -> {
            JsonObject post = post(store, call.intParam("post_id"));
            if (post == null) {
                return MokuServer.ok(null);
            }
            int page = Math.max(1, call.intParam("page"));
            JsonArray content = new JsonArray();
            if (page == 1) {
                JsonObject body = content(store, post.get("userId").getAsInt(), post.get("content").getAsString(), post.get("gmtCreate").getAsLong());
                body.addProperty("id", 0);
                body.addProperty("postId", post.get("id").getAsInt());
                content.add(body);
            }
            JsonArray comments = new JsonArray();
            for (JsonObject reply : store.postReplies) {
                if (reply.get("postId").getAsInt() == post.get("id").getAsInt() && reply.get("contentId").getAsInt() == 0) {
                    JsonObject comment = content(store, reply.get("userId").getAsInt(), reply.get("content").getAsString(), reply.get("gmtCreate").getAsLong());
                    comment.addProperty("id", reply.get("id").getAsInt());
                    comment.addProperty("postId", post.get("id").getAsInt());
                    comment.addProperty("secondReply", replies(store, reply.get("id").getAsInt()).size());
                    comments.add(comment);
                }
            }
            content.addAll(page(comments, page));
            JsonObject answer = new JsonObject();
            answer.addProperty("praise", store.forumMarks.contains("praise:" + post.get("id") + ":" + call.param("user_id")) ? 1 : 0);
            answer.add("post", view(store, post));
            answer.add("content", content);
            return MokuServer.ok(answer);
        });
        server.route("/forum/forum_post_api/addPriase.json", call -> {
            JsonObject post = post(store, call.intParam("post_id"));
            JsonObject user = store.user(call.intParam("user_id"));
            if (post == null || user == null) {
                return MokuServer.fail(1, "帖子不存在");
            }
            String mark = "praise:" + post.get("id") + ":" + user.get("userid");
            if ("1".equals(call.param("operator")) ? store.forumMarks.add(mark) : store.forumMarks.remove(mark)) {
                post.addProperty("praise", post.get("praise").getAsInt() + ("1".equals(call.param("operator")) ? 1 : -1));
            }
            return MokuServer.ok(post.get("praise"));
        });
        // a comment on the post, and a reply to a comment; each tells the one it answers
        server.route("/forum/forum_post_api/replyOne.json", call -> {
            JsonObject post = post(store, call.intParam("post_id"));
            JsonObject user = store.user(call.intParam("user_id"));
            String text = call.param("content");
            if (post == null || user == null || text == null || text.trim().isEmpty()) {
                return MokuServer.fail(1, "评论失败");
            }
            JsonObject reply = addReply(store, post, 0, user, post.get("userId").getAsInt(), text);
            post.addProperty("comment", post.get("comment").getAsInt() + 1);
            tell(store, post, reply.get("id").getAsInt(), user, post.get("userId").getAsInt(), text, null);
            return MokuServer.ok(reply.get("id"));
        });
        server.route("/forum/forum_post_api/getContentTwo.json", call -> {
            JsonArray all = new JsonArray();
            for (JsonObject reply : replies(store, call.intParam("content_id"))) {
                JsonObject item = content(store, reply.get("userId").getAsInt(), reply.get("content").getAsString(), reply.get("gmtCreate").getAsLong());
                item.addProperty("replyUserId", reply.get("replyUserId").getAsInt());
                JsonObject to = store.user(reply.get("replyUserId").getAsInt());
                item.add("replyNickName", to == null ? null : to.get("nickname"));
                all.add(item);
            }
            return MokuServer.ok(page(all, call.intParam("page")));
        });
        server.route("/forum/forum_post_api/replyTwo.json", call -> {
            JsonObject post = post(store, call.intParam("post_id"));
            JsonObject user = store.user(call.intParam("user_id"));
            String text = call.param("content");
            if (post == null || user == null || text == null || text.trim().isEmpty()) {
                return MokuServer.fail(1, "回复失败");
            }
            int to = call.intParam("reply_user_id");
            JsonObject reply = addReply(store, post, call.intParam("content_id"), user, to, text);
            tell(store, post, call.intParam("content_id"), user, to, text, call.param("lastMessage"));
            return MokuServer.ok(reply.get("id"));
        });

        // marks a signed-in user sets on a post or its author
        server.route("/forum/ForumApi/AttentionOfPostCreator.json", call -> follow(store, call.intParam("user_id"), call.intParam("post_creator")));
        server.route("/forum/ForumApi/addAttention.json", call -> follow(store, call.intParam("userid"), call.intParam("attentionerId")));
        server.route("/forum/ForumApi/addAttentionOfFans.json", call -> follow(store, call.intParam("userid"), call.intParam("followerId")));
        server.route("/forum/ForumApi/cancelAttention.json", call -> {
            store.forumMarks.remove("follow:" + call.intParam("userid") + ":" + call.intParam("attentionerId"));
            return MokuServer.ok(new JsonObject());
        });
        server.route("/forum/ForumApi/PostCollect.json", call -> {
            if (store.user(call.intParam("user_id")) == null || post(store, call.intParam("postId")) == null) {
                return MokuServer.fail(1, "收藏失败");
            }
            if (!store.forumMarks.add("collect:" + call.intParam("postId") + ":" + call.intParam("user_id"))) {
                return MokuServer.fail(1, "您已收藏过该帖子");
            }
            return MokuServer.ok(new JsonObject());
        });
        server.route("/forum/ForumApi/CancelCollect.json", call -> {
            store.forumMarks.remove("collect:" + call.intParam("postId") + ":" + call.intParam("user_id"));
            return MokuServer.ok(new JsonObject());
        });
        server.route("/forum/ForumApi/ReportPost.json", call -> {
            if (store.user(call.intParam("user_id")) == null || call.param("reason") == null) {
                return MokuServer.fail(1, "举报失败");
            }
            store.forumMarks.add("report:" + call.intParam("postId") + ":" + call.intParam("user_id") + ":" + call.param("reason"));
            return MokuServer.ok(new JsonObject());
        });

        // publishing: the answer names the new post and the member's free pins at its top level
        server.route("/forum/forum_post_api/addPost.json", call -> {
            JsonObject user = store.user(call.intParam("user_id"));
            String title = call.param("title");
            String content = call.param("content");
            if (user == null || title == null || title.trim().isEmpty() || content == null || content.isEmpty()) {
                return MokuServer.fail(1, "发布失败");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", store.nextId());
            post.addProperty("userId", user.get("userid").getAsInt());
            post.addProperty("title", title);
            post.addProperty("content", content);
            post.addProperty("postdesc", call.param("postdesc"));
            String headImg = call.param("headImg");
            post.addProperty("headImg", headImg == null || headImg.isEmpty() ? null : headImg);
            post.addProperty("gmtCreate", System.currentTimeMillis());
            post.addProperty("praise", 0);
            post.addProperty("comment", 0);
            post.addProperty("isTop", 0);
            store.posts.add(post);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.addProperty("errorCode", 0);
            answer.addProperty("postId", post.get("id").getAsString());
            answer.addProperty("freeTime", freePins(store, user));
            answer.add("data", post);
            return MokuServer.json(answer);
        });

        // pinning: six four-hour batches today and tomorrow ("yyyyMMddNN_S", S 0 free, 1 taken or past)
        server.route("/forum/forum_post_api/getTopBatch.json", call -> {
            JsonObject post = post(store, call.intParam("post_id"));
            JsonObject user = store.user(call.intParam("user_id"));
            if (post == null || user == null) {
                return MokuServer.fail(1, "帖子不存在");
            }
            JsonArray pool = new JsonArray();
            Calendar day = Calendar.getInstance();
            int hour = day.get(Calendar.HOUR_OF_DAY);
            for (int d = 0; d < 2; d++) {
                String date = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
                for (int slot = 1; slot <= 6; slot++) {
                    String batch = date + String.format("%02d", slot);
                    boolean past = d == 0 && slot * 4 <= hour;
                    pool.add(batch + "_" + (past || taken(store, batch) ? 1 : 0));
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            JsonObject forumPost = view(store, post);
            forumPost.addProperty("comment", post.get("comment").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("freeTime", freePins(store, user));
            answer.addProperty("price", "5");
            answer.add("poolCount", pool);
            answer.add("forumPost", forumPost);
            return MokuServer.ok(answer);
        });
        server.route("/forum/forum_post_api/checkPostTop.json", call -> {
            JsonObject user = store.user(call.intParam("user_id"));
            if (user == null || post(store, call.intParam("post_id")) == null) {
                return MokuServer.fail(1, "帖子不存在");
            }
            if (taken(store, call.param("topbatch"))) {
                return MokuServer.fail(1, "该时间段已被占用");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.addProperty("errorCode", 0);
            answer.addProperty("freeTime", freePins(store, user));
            return MokuServer.json(answer);
        });
        server.route("/forum/forum_post_api/topPost.json", call -> {
            JsonObject user = store.user(call.intParam("user_id"));
            JsonObject post = post(store, call.intParam("post_id"));
            String batch = call.param("topbatch");
            if (user == null || post == null || batch == null || taken(store, batch)) {
                return MokuServer.fail(1, "置顶失败");
            }
            int free = freePins(store, user);
            if (free <= 0) {
                return MokuServer.fail(2, "请先支付置顶费用");
            }
            store.forumMarks.add("freetop:" + user.get("userid") + ":" + free);
            String now = new SimpleDateFormat("yyyyMMdd").format(new java.util.Date())
                    + String.format("%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 4 + 1);
            post.addProperty("topBatch", batch);
            post.addProperty("isTop", batch.equals(now) ? 2 : 1);
            return MokuServer.ok(new JsonObject());
        });

        // people: one's own or another's page, whom one follows, one's fans, one's favourites
        server.route("/forum/ForumApi/ListForumPost.json", call -> {
            int me = call.intParam("userid");
            int whom = call.intParam("otherUserId") != 0 ? call.intParam("otherUserId") : me;
            JsonObject user = store.user(whom);
            if (user == null) {
                return MokuServer.fail(1, "用户不存在");
            }
            JsonObject answer = new JsonObject();
            JsonObject shown = StartApi.withoutPassword(user);
            shown.add("id", user.get("userid"));
            answer.add("user", shown);
            answer.addProperty("fansCount", count(store, "follow:", ":" + whom));
            answer.addProperty("attentionCount", count(store, "follow:" + whom + ":", ""));
            answer.addProperty("collectCount", count(store, "collect:", ":" + whom));
            answer.addProperty("isfocus", store.forumMarks.contains("follow:" + me + ":" + whom) ? 1 : 0);
            answer.add("postList", list(store, p -> p.get("userId").getAsInt() == whom));
            return MokuServer.ok(answer);
        });
        server.route("/forum/ForumApi/deleteForumPost.json", call -> {
            JsonObject post = post(store, call.intParam("id"));
            if (post == null || post.get("userId").getAsInt() != call.intParam("userid")) {
                return MokuServer.fail(1, "删除失败");
            }
            store.posts.remove(post);
            return MokuServer.ok(new JsonObject());
        });
        server.route("/forum/ForumApi/ListAttention.json", call -> {
            int me = call.intParam("userid");
            JsonArray list = new JsonArray();
            for (String mark : store.forumMarks) {
                if (mark.startsWith("follow:" + me + ":")) {
                    list.add(person(store, me, Integer.parseInt(mark.substring(mark.lastIndexOf(':') + 1)), 1));
                }
            }
            return MokuServer.ok(list);
        });
        server.route("/forum/ForumApi/ListFans.json", call -> {
            int me = call.intParam("userid");
            JsonArray list = new JsonArray();
            for (String mark : store.forumMarks) {
                if (mark.startsWith("follow:") && mark.endsWith(":" + me)) {
                    int fan = Integer.parseInt(mark.split(":")[1]);
                    JsonObject item = person(store, fan, me, store.forumMarks.contains("follow:" + me + ":" + fan) ? 1 : 0);
                    JsonObject user = store.user(fan);
                    item.add("nickname", user == null ? null : user.get("nickname"));
                    item.add("userheadimgurl", user == null ? null : user.get("userheadimgurl"));
                    list.add(item);
                }
            }
            return MokuServer.ok(list);
        });
        server.route("/forum/ForumApi/ListCollect.json", call -> {
            int me = call.intParam("userid");
            return MokuServer.ok(list(store, p -> store.forumMarks.contains("collect:" + p.get("id") + ":" + me)));
        });

        // forum messages: the replies addressed to one, newest first; reading them clears the unread mark
        server.route("/forum/forum_message_api/getMessageList.json", call -> {
            int me = call.intParam("userid");
            JsonArray mine = new JsonArray();
            for (int i = store.forumMessages.size() - 1; i >= 0; i--) {
                JsonObject message = store.forumMessages.get(i);
                if (message.get("replyUserId").getAsInt() == me) {
                    message.addProperty("read", true);
                    JsonObject shown = message.deepCopy();
                    shown.remove("read");
                    mine.add(shown);
                }
            }
            return MokuServer.ok(page(mine, call.intParam("pageNum")));
        });
        server.route("/forum/forum_message_api/sendMessage.json", call -> {
            JsonObject user = store.user(call.intParam("user_id"));
            JsonObject post = post(store, call.intParam("post_id"));
            String text = call.param("content");
            if (user == null || post == null || text == null || text.isEmpty()) {
                return MokuServer.fail(1, "评论失败");
            }
            for (JsonObject message : store.forumMessages) {
                if (message.get("id").getAsString().equals(call.param("lastMessageId"))) {
                    message.addProperty("isAnswered", 1);
                }
            }
            int to = call.intParam("replyUser_id");
            addReply(store, post, call.intParam("content_id"), user, to, text);
            tell(store, post, call.intParam("content_id"), user, to, text, call.param("lastMessage"));
            return MokuServer.ok(new JsonObject());
        });
        server.route("/forum/forum_message_api/getUnreadMessageCount.json", call -> {
            int me = call.intParam("userid");
            int count = 0;
            for (JsonObject message : store.forumMessages) {
                if (message.get("replyUserId").getAsInt() == me && !message.has("read")) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.addProperty("errorCode", 0);
            answer.addProperty("count", count);
            answer.add("data", data);
            return MokuServer.json(answer);
        });
    }

    /** The seed's authors, posts (their body as segments), comments and replies; ages in hours before the start. */
    private static void seed(Store store) throws java.io.IOException {
        JsonObject forum = MokuServer.seed("community/forum.json").getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement element : forum.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            store.users.put(user.get("userid").getAsInt(), user);
        }
        for (JsonElement element : forum.getAsJsonArray("posts")) {
            JsonObject post = element.getAsJsonObject();
            JsonArray comments = post.remove("comments").getAsJsonArray();
            post.addProperty("gmtCreate", now - post.remove("ageHours").getAsLong() * 3600000L);
            post.addProperty("comment", comments.size());
            for (String segment : post.get("content").getAsString().split("#\\*moku\\*#")) {
                if (segment.startsWith("#content#") && !post.has("postdesc")) {
                    post.addProperty("postdesc", segment.substring("#content#".length()));
                } else if (segment.startsWith("#picture#") && !post.has("headImg")) {
                    post.addProperty("headImg", segment.substring("#picture#".length()).split(",")[0]);
                }
            }
            store.posts.add(post);
            for (JsonElement c : comments) {
                JsonObject comment = c.getAsJsonObject();
                JsonObject author = store.user(comment.get("userId").getAsInt());
                JsonObject reply = addReply(store, post, 0, author, post.get("userId").getAsInt(), comment.get("content").getAsString());
                if (comment.has("replies")) {
                    for (JsonElement r : comment.getAsJsonArray("replies")) {
                        JsonObject second = r.getAsJsonObject();
                        addReply(store, post, reply.get("id").getAsInt(), store.user(second.get("userId").getAsInt()),
                                author.get("userid").getAsInt(), second.get("content").getAsString());
                    }
                }
            }
        }
    }

    static JsonObject post(Store store, int id) {
        for (JsonObject post : store.posts) {
            if (post.get("id").getAsInt() == id) {
                return post;
            }
        }
        return null;
    }

    /** The posts that match, newest first, as the lists show them. */
    static JsonArray list(Store store, Predicate<JsonObject> which) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.posts) {
            if (which.test(post)) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparingLong((JsonObject p) -> p.get("gmtCreate").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject post : posts) {
            list.add(view(store, post));
        }
        return list;
    }

    /** A post without its body, with its author's name and membership. */
    static JsonObject view(Store store, JsonObject post) {
        JsonObject view = post.deepCopy();
        view.remove("content");
        view.remove("plat");
        view.add("gmtModified", post.get("gmtCreate"));
        JsonObject author = store.user(post.get("userId").getAsInt());
        view.add("nickName", author == null ? null : author.get("nickname"));
        view.addProperty("ifVip", author != null && member(author));
        return view;
    }

    /** One item of a post's contents: the writer's name, picture and membership and the text. */
    static JsonObject content(Store store, int userId, String text, long time) {
        JsonObject item = new JsonObject();
        JsonObject author = store.user(userId);
        item.addProperty("userId", userId);
        item.add("nickName", author == null ? null : author.get("nickname"));
        item.add("userheadImg", author == null ? null : author.get("userheadimgurl"));
        item.addProperty("isVip", author != null && member(author) ? 1 : 0);
        item.addProperty("content", text);
        item.addProperty("gmtCreate", time);
        return item;
    }

    static JsonObject addReply(Store store, JsonObject post, int contentId, JsonObject user, int to, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", store.nextId());
        reply.addProperty("postId", post.get("id").getAsInt());
        reply.addProperty("contentId", contentId);
        reply.addProperty("userId", user.get("userid").getAsInt());
        reply.addProperty("replyUserId", to);
        reply.addProperty("content", text);
        reply.addProperty("gmtCreate", System.currentTimeMillis());
        store.postReplies.add(reply);
        return reply;
    }

    static List<JsonObject> replies(Store store, int contentId) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject reply : store.postReplies) {
            if (contentId != 0 && reply.get("contentId").getAsInt() == contentId) {
                replies.add(reply);
            }
        }
        return replies;
    }

    /** A forum message to the one answered (none to oneself). */
    static void tell(Store store, JsonObject post, int contentId, JsonObject from, int to, String text, String lastMessage) {
        if (from.get("userid").getAsInt() == to || store.user(to) == null) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", store.nextId());
        message.addProperty("postId", post.get("id").getAsInt());
        message.add("postTitle", post.get("title"));
        message.addProperty("contentId", contentId);
        message.add("userId", from.get("userid"));
        message.addProperty("replyUserId", to);
        message.add("nickname", from.get("nickname"));
        message.add("userHeadImgUrl", from.get("userheadimgurl"));
        message.addProperty("vip", member(from) ? 1 : 0);
        message.addProperty("channel", 1);
        message.addProperty("content", text);
        message.addProperty("lastMessage", lastMessage);
        message.addProperty("isAnswered", 0);
        message.addProperty("gmtCreate", System.currentTimeMillis());
        store.forumMessages.add(message);
    }

    static MokuServer.Answer follow(Store store, int follower, int followed) {
        if (store.user(follower) == null || store.user(followed) == null || follower == followed) {
            return MokuServer.fail(1, "关注失败");
        }
        store.forumMarks.add("follow:" + follower + ":" + followed);
        return MokuServer.ok(new JsonObject());
    }

    /** A row of the following or fans list: attentionerId is followed by followerId. */
    static JsonObject person(Store store, int follower, int followed, int isfocus) {
        JsonObject item = new JsonObject();
        JsonObject user = store.user(followed);
        item.addProperty("id", followed);
        item.addProperty("attentionerId", followed);
        item.addProperty("followerId", follower);
        item.addProperty("isfocus", isfocus);
        item.add("nickname", user == null ? null : user.get("nickname"));
        item.add("userheadimgurl", user == null ? null : user.get("userheadimgurl"));
        return item;
    }

    static int count(Store store, String prefix, String suffix) {
        int count = 0;
        for (String mark : store.forumMarks) {
            if (mark.startsWith(prefix) && mark.endsWith(suffix) && mark.split(":").length == 3) {
                count++;
            }
        }
        return count;
    }

    static boolean member(JsonObject user) {
        return user.has("vip") && user.get("vip").getAsInt() == 1
                && (!user.has("vipExpired") || user.get("vipExpired").getAsLong() > System.currentTimeMillis());
    }

    /** A member's free pins left; none for others. */
    static int freePins(Store store, JsonObject user) {
        if (!member(user)) {
            return 0;
        }
        int used = 0;
        while (store.forumMarks.contains("freetop:" + user.get("userid") + ":" + (FREE_PINS - used))) {
            used++;
        }
        return FREE_PINS - used;
    }

    static boolean taken(Store store, String batch) {
        for (JsonObject post : store.posts) {
            if (post.has("topBatch") && post.get("topBatch").getAsString().equals(batch)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray page(JsonArray all, int page) {
        JsonArray part = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * PAGE; i < Math.min(all.size(), Math.max(1, page) * PAGE); i++) {
            part.add(all.get(i));
        }
        return part;
    }
}
