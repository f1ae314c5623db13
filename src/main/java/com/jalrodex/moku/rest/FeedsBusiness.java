/*
 * Builds feed requests and passes them to RestClient services. Requests carry the logged-in uid
 * from LoginSessionClient and are sent as Gson-serialized JSON strings. needRefresh, refreshFeeds,
 * upload and getGroupInfo report back through a Retrofit Callback, while getMoreFeeds returns its
 * FeedsResponse directly. Uploads go through the separate upload service as a multipart body.
 */
package com.jalrodex.moku.rest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrodex.moku.model.FeedsRequest;
import com.jalrodex.moku.model.FeedsResponse;
import com.jalrodex.moku.model.UploadIn;

import java.io.File;
import java.util.List;

import retrofit.Callback;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class FeedsBusiness {

	public static void needRefresh(Callback<FeedsResponse> callback) {
		FeedsRequest request = new FeedsRequest();
		// nodeId is left at its default 0.
		request.uid = LoginSessionClient.getInstance().getLoginUid();

		RestClient.getInstance().getApiService()
				.needRefresh(new Gson().toJson(request), callback);
	}

	public static void refreshFeeds(Callback<FeedsResponse> callback) {
		FeedsRequest request = new FeedsRequest();
		request.uid = LoginSessionClient.getInstance().getLoginUid();
		// -1 marks a refresh, distinct from the group id that getMoreFeeds puts in this same
		// field.
		request.nodeId = -1;

		RestClient.getInstance().getApiService()
				.refreshFeeds(new Gson().toJson(request), callback);
	}

	public static FeedsResponse getMoreFeeds(long groupId) {
		FeedsRequest request = new FeedsRequest();
		request.uid = LoginSessionClient.getInstance().getLoginUid();
		// The group id travels in the nodeId field; the response is returned directly, with no
		// Callback.
		request.nodeId = groupId;

		return RestClient.getInstance().getApiService()
				.moreFeeds(new Gson().toJson(request));
	}

	public static void upload(String gid, String text, String name,
			String team, String mobile, List<String> uriList,
			Callback<JsonObject> callback) {

		MultipartTypedOutput output = new MultipartTypedOutput();
		UploadIn input = new UploadIn();
		input.text = text;
		input.name = name;
		input.mobile = mobile;
		input.team = team;
		input.uid = LoginSessionClient.getInstance().getLoginUid();
		input.gid = gid;

		// Metadata goes as a JSON string in the part named data, added before any file parts.
		output.addPart("data", new TypedString(new Gson().toJson(input)));

		// A null or empty list sends only the data part. Otherwise each entry is treated as a file
		// path, and every file gets the part name fileToUpload[] and the mime type image; e.g. two
		// paths give three parts. The files are not checked for existence here.
		if (uriList != null && uriList.size() > 0) {
			for (String uri : uriList) {
				File file = new File(uri);
				output.addPart("fileToUpload[]", new TypedFile("image", file));
			}
		}

		RestClient.getInstance().getUploadService()
				.uploadFiles(output, callback);
	}

	public static void getGroupInfo(Callback<JsonObject> callback) {
		// Sends an empty JSON object, with no uid.
		RestClient.getInstance().getApiService()
				.getGroupInfo("{}", callback);
	}
}
