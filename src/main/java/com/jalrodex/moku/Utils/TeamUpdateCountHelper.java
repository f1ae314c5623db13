/*
 * Keeps a per-group update count in the database held by MainActivity.db. Saving updates the first
 * row matching the group id, or inserts a new row if none matches. Reading returns that row's
 * count, or 0 when no row matches. Deleting removes every matching row.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.TeamUpdateCountBean;

import java.util.List;

public class TeamUpdateCountHelper {

    public static void saveUpdateCount(String groupid, int updNum) {
        // Double quotes inside the id are doubled so it stays one quoted value
        List<TeamUpdateCountBean> list = MainActivity.db.findAllByWhere(TeamUpdateCountBean.class, "groupid=\""+String.valueOf(groupid).replace("\"", "\"\"")+"\"");
        // When rows are duplicated, only the first one found is updated.
        if(list!=null&&list.size()>0){
            TeamUpdateCountBean teamUpdateCount = list.get(0);
            teamUpdateCount.setUpdNum(updNum);
            MainActivity.db.update(teamUpdateCount);
        }else{
            TeamUpdateCountBean teamUpdateCount = new TeamUpdateCountBean();
            // The raw id is stored, while the query uses its quote-doubled form.
            teamUpdateCount.setGroupid(groupid);
            teamUpdateCount.setUpdNum(updNum);
            MainActivity.db.save(teamUpdateCount);
        }
    }

    public static int getUpdateCount(String groupid) {
        int count = 0;
        // String.valueOf turns a null id into the text null. The id ab"c becomes groupid="ab""c".
        List<TeamUpdateCountBean> list = MainActivity.db.findAllByWhere(TeamUpdateCountBean.class, "groupid=\""+String.valueOf(groupid).replace("\"", "\"\"")+"\"");
        if(list!=null&&list.size()>0){
            count = list.get(0).getUpdNum();
        }else{
            count = 0;
        }
        return count;
    }
    
    public static void deleteUpdateCount(String groupid) {
    	// Deletes every row for the group, so a later read returns 0.
    	MainActivity.db.deleteByWhere(TeamUpdateCountBean.class, "groupid=\""+String.valueOf(groupid).replace("\"", "\"\"")+"\"");
    }
}
