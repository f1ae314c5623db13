/*
 * Part of the backend stand-in (see MokuServer): the answers of the cloud screens — teams (create,
 * edit, join by invitation code, leave, switch), their material categories and materials, members,
 * rights, notice, tasks, team-exclusive items, and the STS token of the OSS uploads.
 *
 * A team (Store.teams) holds id, groupname, headimgurl, invitationCode, notice, founder (user id),
 * members {userid: identity} (0 member, 1 manager, 2 founder), categories [{groupcategoryid,
 * groupcategoryname}], authority {memberList, groupAward, adminUploadMaterial, adminKickoutPeople}
 * (0/1), contribution {userid: n} and claimed ["userid:taskid"]. Team "1" is the public one: every
 * user reads it as a member, nobody manages it. A material (Store.materials) holds feedsid,
 * groupid, category_id, userid, nickName, userHeadImgUrl, content, time (seconds) and image
 * [{originalUrl, thumbnailUrl}]. Only a VIP creates a team, one each.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CloudApi {

    static final int PAGE = 10;
    static final String[] RIGHTS = {"memberList", "groupAward", "adminUploadMaterial", "adminKickoutPeople"};

    static void register(final MokuServer server) throws java.io.IOException {
        final Store store = server.store;
        final JsonObject seed = MokuServer.seed("cloud/cloud.json").getAsJsonObject();
        for (JsonElement team : seed.getAsJsonArray("teams")) {
            store.teams.put(team.getAsJsonObject().get("id").getAsString(), team.getAsJsonObject().deepCopy());
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : seed.getAsJsonArray("materials")) {
            JsonObject material = element.getAsJsonObject().deepCopy();
            material.addProperty("time", now - material.remove("ageHours").getAsLong() * 3600);
            store.materials.put(material.get("feedsid").getAsInt(), material);
        }
        String api = "/cloud/group_Public_Api/";

        // teams
        server.route("/group_feeds_api/newGroupAndGrouping.json", call -> {
            int userid = call.intParam("userid");
            JsonArray teams = new JsonArray();
            for (JsonObject team : teamsOf(store, userid)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", team.get("id").getAsString());
                item.addProperty("groupname", team.get("groupname").getAsString());
                item.addProperty("headimgurl", team.get("headimgurl").getAsString());
                item.addProperty("invitationCode", team.get("invitationCode").getAsString());
                item.addProperty("identity", Math.max(0, identity(team, userid)));
                item.addProperty("mygroupuserid", team.get("founder").getAsInt() == userid && userid != 0 ? 1 : 0);
                JsonObject user = store.user(userid);
                item.addProperty("memberIdentity", user != null && user.get("vip").getAsInt() == 1 ? "VIP会员" : "普通会员");
                item.add("grouping", team.get("categories").deepCopy());
                teams.add(item);
            }
            return MokuServer.ok(teams);
        });
        server.route(api + "createGroup.json", call -> {
            JsonObject user = store.user(call.intParam("userId"));
            String name = text(call, "groupName");
            if (user == null) {
                return MokuServer.fail(1, "请先登录");
            }
            if (user.get("vip").getAsInt() != 1 || user.get("vipExpired").getAsLong() <= System.currentTimeMillis()) {
                return MokuServer.fail(1, "只有会员才能创建团队");
            }
            if (user.has("isCreateGroup") && user.get("isCreateGroup").getAsInt() == 1) {
                return MokuServer.fail(1, "您已经创建过团队");
            }
            if (name.isEmpty() || text(call, "headImgUrl").isEmpty()) {
                return MokuServer.fail(1, "请填写团队名称和logo");
            }
            int userid = user.get("userid").getAsInt();
            String id = String.valueOf(store.nextId());
            JsonObject team = new JsonObject();
            team.addProperty("id", id);
            team.addProperty("groupname", name);
            team.addProperty("headimgurl", text(call, "headImgUrl"));
            team.addProperty("invitationCode", "MK" + id);
            team.addProperty("notice", "");
            team.addProperty("founder", userid);
            team.add("members", new JsonObject());
            team.getAsJsonObject("members").addProperty(String.valueOf(userid), 2);
            JsonArray categories = new JsonArray();
            categories.add(category(store.nextId(), "默认分组"));
            team.add("categories", categories);
            JsonObject authority = new JsonObject();
            authority.addProperty("memberList", 1);
            authority.addProperty("groupAward", 1);
            authority.addProperty("adminUploadMaterial", 1);
            authority.addProperty("adminKickoutPeople", 0);
            team.add("authority", authority);
            store.teams.put(id, team);
            user.addProperty("isCreateGroup", 1);
            return MokuServer.ok(id);
        });
        server.route(api + "updateGroup.json", call -> {
            JsonObject team = store.teams.get(text(call, "groupId"));
            if (team == null || identity(team, call.intParam("userId")) < 1) {
                return MokuServer.fail(1, "权限不足");
            }
            if (!text(call, "groupName").isEmpty()) {
                team.addProperty("groupname", text(call, "groupName"));
            }
            if (!text(call, "headImgUrl").isEmpty()) {
                team.addProperty("headimgurl", text(call, "headImgUrl"));
            }
            return MokuServer.ok("success");
        });
        server.route(api + "joinGroup.json", call -> {
            int userid = call.intParam("userId");
            String code = text(call, "invitationCode");
            for (JsonObject team : store.teams.values()) {
                if (!code.isEmpty() && code.equalsIgnoreCase(team.get("invitationCode").getAsString())) {
                    if (identity(team, userid) >= 0) {
                        return MokuServer.fail(1, "您已经是该团队成员");
                    }
                    team.getAsJsonObject("members").addProperty(String.valueOf(userid), 0);
                    return MokuServer.ok(team.get("id").getAsString());
                }
            }
            return MokuServer.fail(1, "团队码不存在");
        });
        server.route(api + "exitsGroup.json", call -> {
            JsonObject team = store.teams.get(text(call, "groupId"));
            int userid = call.intParam("userId");
            if (team == null || "1".equals(team.get("id").getAsString()) || identity(team, userid) < 0) {
                return MokuServer.fail(1, "您不是该团队成员");
            }
            if (identity(team, userid) == 2) {
                return MokuServer.fail(1, "创始人不能退出团队");
            }
            team.getAsJsonObject("members").remove(String.valueOf(userid));
            return MokuServer.ok("success");
        });
        server.route(api + "swichTeam.json", call -> {
            int userid = call.intParam("userid");
            JsonArray teams = new JsonArray();
            for (JsonObject team : teamsOf(store, userid)) {
                JsonObject item = new JsonObject();
                String id = team.get("id").getAsString();
                item.addProperty("id", id);
                item.addProperty("groupname", team.get("groupname").getAsString());
                item.addProperty("imgURL", team.get("headimgurl").getAsString());
                item.addProperty("updNum", materialsOf(store, id).size());
                item.addProperty("mygroupuserid", String.valueOf(team.get("founder").getAsInt() == userid && userid != 0 ? 1 : 0));
                item.addProperty("active", activeDegree(store, id));
                teams.add(item);
            }
            return MokuServer.ok(teams);
        });
        // the numbers beside status, with no data object
        server.route(api + "getTeamContribution.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            if (team == null) {
                return MokuServer.fail(1, "团队不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.addProperty("errorCode", 0);
            answer.addProperty("activeDegree", activeDegree(store, team.get("id").getAsString()));
            answer.addProperty("contribution", contribution(team, call.intParam("user_id")));
            return MokuServer.json(answer);
        });
        server.route("/cloud/GroupPublicApi/GetTeamBasicMessage.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            if (team == null) {
                return MokuServer.fail(1, "团队不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("identity", identity(team, call.intParam("user_id")));
            answer.addProperty("groupname", team.get("groupname").getAsString());
            answer.addProperty("notice", team.get("notice").getAsString());
            answer.addProperty("memberCount", team.getAsJsonObject("members").size());
            return MokuServer.ok(answer);
        });
        server.route(api + "isGroupManager.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            return MokuServer.ok(team != null && identity(team, call.intParam("user_id")) >= 1);
        });
        server.route(api + "updateNotice.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            if (team == null || identity(team, call.intParam("user_id")) < 1) {
                return MokuServer.fail(1, "权限不足");
            }
            team.addProperty("notice", text(call, "notice"));
            return MokuServer.ok("success");
        });

        // rights
        server.route(api + "validateGroupAuthority.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            boolean may = team != null && may(team, call.intParam("user_id"), text(call, "type"));
            return MokuServer.ok(may ? "enable" : "disable");
        });
        server.route(api + "getGroupAuthority.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            return team == null ? MokuServer.fail(1, "团队不存在") : MokuServer.ok(team.get("authority"));
        });
        server.route(api + "updateGroupAuthority.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            if (team == null || identity(team, call.intParam("userid")) != 2) {
                return MokuServer.fail(1, "只有创始人才能设置权限");
            }
            for (String right : RIGHTS) {
                team.getAsJsonObject("authority").addProperty(right, call.intParam(right) == 1 ? 1 : 0);
            }
            return MokuServer.ok("success");
        });

        // members
        server.route("/cloud/members/CheckMembers.json", call -> members(store, call, text(call, "groupid"), ""));
        server.route("/cloud/members/Search.json", call -> members(store, call, text(call, "groupId"), text(call, "nickName")));
        server.route("/cloud/members/ManageMember.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            int by = call.intParam("loginuser_id");
            int type = call.intParam("type");
            String target = text(call, "user_id");
            int byIdentity = team == null ? -1 : identity(team, by);
            int targetIdentity = team == null ? -1 : identity(team, Integer.parseInt(target));
            JsonObject answer = new JsonObject();
            boolean allowed = targetIdentity >= 0 && targetIdentity < byIdentity
                    && (type == 3 ? may(team, by, "adminKickoutPeople") : byIdentity == 2);
            if (!allowed) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", "权限不足");
                return MokuServer.ok(answer);
            }
            if (type == 3) {
                team.getAsJsonObject("members").remove(target);
                answer.addProperty("msg", "已移出团队");
            } else {
                team.getAsJsonObject("members").addProperty(target, type == 1 ? 1 : 0);
                answer.addProperty("msg", type == 1 ? "已设为管理员" : "已降为成员");
            }
            answer.addProperty("code", 2);
            return MokuServer.ok(answer);
        });

        // categories
        server.route("/group_feeds_api/getCategroyByGroupId.json", call -> {
            JsonObject team = store.teams.get(text(call, "groupid"));
            if (team == null) {
                return MokuServer.fail(1, "团队不存在");
            }
            JsonObject answer = new JsonObject();
            answer.add("grouping", team.get("categories").deepCopy());
            return MokuServer.ok(answer);
        });
        server.route("/group_user_api/create_category_new.json", call -> {
            JsonObject team = managed(store, call);
            String name = text(call, "name");
            if (team == null) {
                return MokuServer.fail(1, "权限不足");
            }
            if (name.isEmpty() || categoryNamed(team, name) != null) {
                return MokuServer.fail(1, "分组名称为空或已存在");
            }
            team.getAsJsonArray("categories").add(category(store.nextId(), name));
            return MokuServer.ok("success");
        });
        server.route("/group_user_api/update_category_new.json", call -> {
            JsonObject team = managed(store, call);
            JsonObject category = team == null ? null : category(team, call.intParam("categoryid"));
            String name = text(call, "name");
            if (category == null) {
                return MokuServer.fail(1, "权限不足");
            }
            JsonObject named = categoryNamed(team, name);
            if (name.isEmpty() || named != null && named != category) {
                return MokuServer.fail(1, "分组名称为空或已存在");
            }
            category.addProperty("groupcategoryname", name);
            return MokuServer.ok("success");
        });
        server.route("/group_user_api/delete_category_new.json", call -> {
            JsonObject team = managed(store, call);
            JsonObject category = team == null ? null : category(team, call.intParam("categoryid"));
            if (category == null) {
                return MokuServer.fail(1, "权限不足");
            }
            if (team.getAsJsonArray("categories").size() == 1) {
                return MokuServer.fail(1, "必须保留一个分组");
            }
            team.getAsJsonArray("categories").remove(category);
            store.materials.values().removeIf(m -> m.get("category_id").getAsInt() == call.intParam("categoryid")
                    && m.get("groupid").getAsString().equals(team.get("id").getAsString()));
            return MokuServer.ok("success");
        });
        server.route("/group_feeds_api/updateCategroySort.json", call -> {
            JsonObject team = managed(store, call);
            if (team == null) {
                return MokuServer.fail(1, "权限不足");
            }
            JsonArray sorted = new JsonArray();
            for (String id : text(call, "sort").split(",")) {
                JsonObject category = id.isEmpty() ? null : category(team, Integer.parseInt(id.trim()));
                if (category == null || sorted.contains(category)) {
                    return MokuServer.fail(1, "分组不存在");
                }
                sorted.add(category);
            }
            if (sorted.size() != team.getAsJsonArray("categories").size()) {
                return MokuServer.fail(1, "分组不全");
            }
            team.add("categories", sorted);
            return MokuServer.ok("success");
        });

        // materials
        server.route("/group_feeds_api/getCloudResources.json", call -> {
            JsonObject team = store.teams.get(text(call, "groupuserid"));
            if (team == null || identity(team, call.intParam("userid")) < 0) {
                return MokuServer.fail(1, "您不是该团队成员");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject material : materialsOf(store, team.get("id").getAsString())) {
                if (material.get("category_id").getAsInt() == call.intParam("categoryid")) {
                    found.add(material);
                }
            }
            return MokuServer.ok(page(store, team, found, call.intParam("page")));
        });
        server.route(api + "searchMate.json", call -> {
            JsonObject team = store.teams.get(text(call, "groupid"));
            String content = text(call, "content");
            if (team == null || content.isEmpty()) {
                return MokuServer.ok(new JsonArray());
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject material : materialsOf(store, team.get("id").getAsString())) {
                if (material.get("content").getAsString().contains(content)) {
                    found.add(material);
                }
            }
            return MokuServer.ok(page(store, team, found, call.intParam("page")));
        });
        server.route("/group_feeds_api/create_new.json", call -> {
            JsonObject team = store.teams.get(text(call, "groupid"));
            int userid = call.intParam("userid");
            if (team == null || !may(team, userid, "adminUploadMaterial")) {
                return MokuServer.fail(1, "权限不足");
            }
            if (category(team, call.intParam("categoryid")) == null) {
                return MokuServer.fail(1, "分组不存在");
            }
            JsonObject user = store.user(userid);
            JsonObject material = new JsonObject();
            int id = store.nextId();
            material.addProperty("feedsid", id);
            material.addProperty("groupid", team.get("id").getAsString());
            material.addProperty("userid", userid);
            material.addProperty("nickName", user.get("nickname").getAsString());
            material.addProperty("userHeadImgUrl", user.get("userheadimgurl").getAsString());
            material.addProperty("time", System.currentTimeMillis() / 1000);
            fill(material, call);
            store.materials.put(id, material);
            addContribution(team, userid);
            return MokuServer.ok(id);
        });
        server.route("/group_feeds_api/update_new.json", call -> {
            JsonObject material = editable(store, call);
            if (material == null) {
                return MokuServer.fail(1, "权限不足");
            }
            fill(material, call);
            return MokuServer.ok("success");
        });
        server.route("/group_feeds_api/delete_new.json", call -> {
            JsonObject material = editable(store, call);
            if (material == null) {
                return MokuServer.fail(1, "权限不足");
            }
            store.materials.remove(material.get("feedsid").getAsInt());
            return MokuServer.ok("success");
        });
        server.route("/group_feeds_api/move_new.json", call -> {
            JsonObject material = editable(store, call);
            JsonObject team = material == null ? null : store.teams.get(material.get("groupid").getAsString());
            if (team == null || category(team, call.intParam("groupcategoryid")) == null) {
                return MokuServer.fail(1, "权限不足");
            }
            material.addProperty("category_id", call.intParam("groupcategoryid"));
            return MokuServer.ok("success");
        });
        // a share of a material counts for the sharer
        server.route("/cloud/contribution_redis_api/contribution.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            if (team != null && identity(team, call.intParam("user_id")) >= 0) {
                addContribution(team, call.intParam("user_id"));
            }
            return MokuServer.ok("success");
        });

        // tasks: the schedule counts the team's materials or members
        server.route(api + "getTeamTask.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            int userid = call.intParam("user_id");
            if (team == null || !may(team, userid, "groupAward")) {
                return MokuServer.fail(1, "权限不足");
            }
            JsonArray tasks = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("tasks")) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                task.addProperty("Schedule", schedule(store, team, task));
                task.addProperty("Avtivation", 1);
                task.addProperty("CarryOut", claimed(team, userid, task) ? 1 : 0);
                task.remove("measure");
                tasks.add(task);
            }
            return MokuServer.ok(tasks);
        });
        server.route(api + "receiveTask.json", call -> {
            JsonObject team = store.teams.get(text(call, "group_id"));
            int userid = call.intParam("user_id");
            for (JsonElement element : seed.getAsJsonArray("tasks")) {
                JsonObject task = element.getAsJsonObject();
                if (team != null && identity(team, userid) >= 0 && task.get("taskid").getAsInt() == call.intParam("task_id")) {
                    if (claimed(team, userid, task)) {
                        return MokuServer.fail(1, "奖励已领取");
                    }
                    if (schedule(store, team, task) < task.get("quota").getAsInt()) {
                        return MokuServer.fail(1, "任务未完成");
                    }
                    if (!team.has("claimed")) {
                        team.add("claimed", new JsonArray());
                    }
                    team.getAsJsonArray("claimed").add(userid + ":" + task.get("taskid").getAsInt());
                    return MokuServer.ok("success");
                }
            }
            return MokuServer.fail(1, "任务不存在");
        });

        // team-exclusive templates and stickers, the same seed for every team
        server.route(api + "exclusive.json", call -> store.teams.containsKey(text(call, "groupid"))
                ? MokuServer.ok(seed.getAsJsonObject("exclusive").get(text(call, "type")))
                : MokuServer.fail(1, "团队不存在"));

        // the OSS client's STS token (its authorization server protocol); the stand-in checks no signature
        server.route("/oss/getStsToken.json", call -> {
            // Each token has the same fixed key, secret and security token, and an expiration far
            // ahead. A real STS authorization server instead hands out temporary credentials that
            // expire soon after they are issued.
            JsonObject token = new JsonObject();
            token.addProperty("StatusCode", 200);
            token.addProperty("AccessKeyId", "STS.standin");
            token.addProperty("AccessKeySecret", "standin");
            token.addProperty("SecurityToken", "standin");
            token.addProperty("Expiration", "2099-12-31T00:00:00Z");
            return MokuServer.json(token);
        });
    }

    static String text(MokuServer.Call call, String name) {
        String value = call.param(name);
        return value == null ? "" : value.trim();
    }

    /** -1 for a non-member; every user is a member (0) of the public team "1". */
    static int identity(JsonObject team, int userid) {
        JsonElement identity = team.getAsJsonObject("members").get(String.valueOf(userid));
        if (identity != null) {
            return identity.getAsInt();
        }
        return "1".equals(team.get("id").getAsString()) ? 0 : -1;
    }

    /** The founder may all; a manager sees what members see, and does what the admin rights allow. */
    static boolean may(JsonObject team, int userid, String right) {
        int identity = identity(team, userid);
        int flag = team.getAsJsonObject("authority").has(right) ? team.getAsJsonObject("authority").get(right).getAsInt() : 0;
        if (identity == 2) {
            return true;
        }
        if (right.startsWith("admin")) {
            return identity == 1 && flag == 1;
        }
        return identity == 1 || identity == 0 && flag == 1;
    }

    /** The public team first, then the user's own teams in the order they were made. */
    static List<JsonObject> teamsOf(Store store, int userid) {
        List<JsonObject> teams = new ArrayList<>();
        for (JsonObject team : store.teams.values()) {
            if (identity(team, userid) >= 0) {
                teams.add(team);
            }
        }
        teams.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        return teams;
    }

    /** The team of the call's "groupid" when the caller "userid" manages it, else null. */
    static JsonObject managed(Store store, MokuServer.Call call) {
        JsonObject team = store.teams.get(text(call, "groupid"));
        return team != null && identity(team, call.intParam("userid")) >= 1 ? team : null;
    }

    /** The material of "groupfeedsid" in team "groupid" when "userid" may change materials, else null. */
    static JsonObject editable(Store store, MokuServer.Call call) {
        JsonObject material = store.materials.get(call.intParam("groupfeedsid"));
        JsonObject team = store.teams.get(text(call, "groupid"));
        if (material == null || team == null || !material.get("groupid").getAsString().equals(team.get("id").getAsString())
                || !may(team, call.intParam("userid"), "adminUploadMaterial")) {
            return null;
        }
        return material;
    }

    static void fill(JsonObject material, MokuServer.Call call) {
        material.addProperty("category_id", call.intParam("categoryid"));
        material.addProperty("content", text(call, "content"));
        String[] originals = text(call, "originalUrl").split(",");
        String[] thumbnails = text(call, "thumbnailUrl").split(",");
        JsonArray images = new JsonArray();
        for (int i = 0; i < originals.length; i++) {
            if (!originals[i].isEmpty()) {
                JsonObject image = new JsonObject();
                image.addProperty("originalUrl", originals[i]);
                image.addProperty("thumbnailUrl", i < thumbnails.length ? thumbnails[i] : originals[i]);
                images.add(image);
            }
        }
        material.add("image", images);
    }

    static JsonObject category(int id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("groupcategoryid", id);
        category.addProperty("groupcategoryname", name);
        return category;
    }

    static JsonObject category(JsonObject team, int id) {
        for (JsonElement category : team.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("groupcategoryid").getAsInt() == id) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject categoryNamed(JsonObject team, String name) {
        for (JsonElement category : team.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("groupcategoryname").getAsString().equals(name)) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    /** The team's materials, newest first. */
    static List<JsonObject> materialsOf(Store store, String groupid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject material : store.materials.values()) {
            if (material.get("groupid").getAsString().equals(groupid)) {
                found.add(material);
            }
        }
        found.sort((a, b) -> a.get("time").getAsLong() != b.get("time").getAsLong()
                ? Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong())
                : Integer.compare(b.get("feedsid").getAsInt(), a.get("feedsid").getAsInt()));
        return found;
    }

    /** One page of materials as the app reads them, each with its poster's identity in the team. */
    static JsonArray page(Store store, JsonObject team, List<JsonObject> materials, int page) {
        JsonArray items = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * PAGE; i < materials.size() && items.size() < PAGE; i++) {
            JsonObject item = materials.get(i).deepCopy();
            item.addProperty("identity", Math.max(0, identity(team, item.get("userid").getAsInt())));
            items.add(item);
        }
        return items;
    }

    /** Members (a name filter when given), founder and managers first, ten a page; memberList rules who may look. */
    static MokuServer.Answer members(Store store, MokuServer.Call call, String groupid, String name) {
        JsonObject team = store.teams.get(groupid);
        if (team == null || !may(team, call.intParam("userid"), "memberList")) {
            return MokuServer.fail(1, "权限不足");
        }
        List<JsonObject> found = new ArrayList<>();
        for (java.util.Map.Entry<String, JsonElement> member : team.getAsJsonObject("members").entrySet()) {
            JsonObject user = store.user(Integer.parseInt(member.getKey()));
            if (user == null || !user.get("nickname").getAsString().contains(name)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("userId", member.getKey());
            item.addProperty("nickName", user.get("nickname").getAsString());
            item.addProperty("userHeadImgurl", user.get("userheadimgurl").getAsString());
            item.addProperty("identity", member.getValue().getAsInt());
            item.addProperty("contribution", contribution(team, Integer.parseInt(member.getKey())));
            item.addProperty("historyContribution", contribution(team, Integer.parseInt(member.getKey())));
            item.addProperty("isExist", false);
            found.add(item);
        }
        found.sort((a, b) -> Integer.compare(b.get("identity").getAsInt(), a.get("identity").getAsInt()));
        JsonArray data = new JsonArray();
        int page = Math.max(1, call.intParam("page"));
        for (int i = (page - 1) * PAGE; i < found.size() && data.size() < PAGE; i++) {
            data.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", found.size());
        answer.add("data", data);
        return MokuServer.ok(answer);
    }

    /** Materials posted in the team in the last 24 hours. */
    static double activeDegree(Store store, String groupid) {
        long since = System.currentTimeMillis() / 1000 - 24 * 3600;
        int count = 0;
        for (JsonObject material : materialsOf(store, groupid)) {
            if (material.get("time").getAsLong() >= since) {
                count++;
            }
        }
        return count;
    }

    static double contribution(JsonObject team, int userid) {
        JsonObject contribution = team.getAsJsonObject("contribution");
        JsonElement value = contribution == null ? null : contribution.get(String.valueOf(userid));
        return value == null ? 0 : value.getAsDouble();
    }

    static void addContribution(JsonObject team, int userid) {
        if (!team.has("contribution")) {
            team.add("contribution", new JsonObject());
        }
        team.getAsJsonObject("contribution").addProperty(String.valueOf(userid), contribution(team, userid) + 1);
    }

    static int schedule(Store store, JsonObject team, JsonObject task) {
        return "members".equals(task.get("measure").getAsString()) ? team.getAsJsonObject("members").size()
                : materialsOf(store, team.get("id").getAsString()).size();
    }

    static boolean claimed(JsonObject team, int userid, JsonObject task) {
        return team.has("claimed") && team.getAsJsonArray("claimed").contains(
                new com.google.gson.JsonPrimitive(userid + ":" + task.get("taskid").getAsInt()));
    }
}
