/*
 * Tests of the team screens. Members are registered through the app's own BBCHttpUtil against the
 * local server, then the test logs in as 13800000001, whose team is 13900000003 (direct),
 * 13800000002 (direct) and 13900000004 (invited by 13800000002). `rows` reads each list position
 * by binding a new holder, so no scroll loads a further page. The tests check the counts, the sort
 * orders and the level filter. They also check that a remark is saved on the server and shown
 * again after reopening, that sales and discount sales depend on USER_TYPE, and that search pages
 * through results and shows a mask when nothing matches.
 */
package com.nn.videoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.JsonObject;
import com.nn.videoshop.ui.mine.AgentNewActivity;
import com.nn.videoshop.ui.mine.ShareDownActivity;
import com.nn.videoshop.ui.mine.TeamNewActivity;
import com.nn.videoshop.ui.mine.UpdateNickActivity;
import com.nn.videoshop.util.http.BBCHttpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import shopserver.ShopServer;

/** My market, its members (sorted, filtered, searched) and their remark names. */
public class TeamTest extends ShopTestBase {

    /** Registers a new user with this invite code through the server, as the login screens do. */
    static void register(String mobile, String inviteCode) throws Exception {
        // Registering needs the code the server just sent by SMS. ifNoParInviteCode "0" makes
        // parInviteCode the inviter.
        call("/yxrweb/user/sendSms", "mobile", mobile);
        call("/yxrweb/douYin/uesr/userregister", "mobile", mobile, "smscode", ShopServer.lastSmsCode(mobile),
                "ifNoParInviteCode", "0", "parInviteCode", inviteCode);
    }

    /**
     * kv holds name/value pairs, so an odd count throws on kv[i + 1].
     */
    private static void call(String path, String... kv) throws Exception {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        AtomicBoolean done = new AtomicBoolean();
        // A throwaway activity serves as the request's context.
        BBCHttpUtil.postHttp(Robolectric.buildActivity(Activity.class).get(), path, params, String.class, new LangHttpInterface<String>() {
            // Any of the four outcomes ends the wait, so the result itself is never checked here;
            // later assertions on the server's rows catch a failed call.
            public void success(String result) {
                done.set(true);
            }

            public void empty() {
                done.set(true);
            }

            public void error() {
                done.set(true);
            }

            public void fail() {
                done.set(true);
            }
        });
        // waitFor idles the main looper, where the answer's callback runs.
        waitFor(done::get);
    }

    /** 1001's team: 13900000003 (invited by 1001), 1002 and 13900000004 (invited by 1002, a 带货达人). */
    private static void team() throws Exception {
        register("13900000003", "AB12CD");
        register("13900000004", "EF34GH");
        // ifBillVip "1" makes 13900000004 the one member kept by the type filter, and it is
        // counted as 1 in the seller total.
        user("13900000004").addProperty("ifBillVip", "1");
        // Logging in after the registrations makes the team screens load 13800000001's team.
        loginAs("13800000001");
    }

    /** The rows' texts, once the requests sent are answered; rows are bound apart, as scrolling would load the next page. */
    static String rows(Activity a, int listId) throws Exception {
        // Settling first means the adapter already holds every answer sent so far.
        settle();
        RecyclerView rv = a.findViewById(listId);
        StringBuilder out = new StringBuilder();
        // A hidden list gives "", which the empty search relies on.
        for (int i = 0; rv.getVisibility() == View.VISIBLE && i < rv.getAdapter().getItemCount(); i++) {
            out.append(i > 0 ? " | " : "").append(texts(bound(rv, i)));
        }
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // A new holder is bound for each position, outside the list's own layout, so rows past the
        // screen are read too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @Test
    public void inviteesFormTheInvitersTeamSortedAndFiltered() throws Exception {
        team();
        TeamNewActivity market = start(TeamNewActivity.class, null);
        // A total of 3 means all three members have loaded.
        waitFor(() -> text(market, R.id.tv_all_fs).equals("3"));
        String shown = texts(market.findViewById(R.id.tuijain_layout).getRootView());
        // The window ends with the counts: 2 direct members (13900000003 and 13800000002), 1
        // indirect (13900000004) and 1 seller.
        assertTrue(shown, shown.endsWith("我的推荐人 | 今日推广销售额 | 0 | 二级间接用户 | 1 | 一级直属用户 | 2 | 粉丝 | 3 | 短视频带货达人 | 1 | 总粉丝 | 3"));
        ShadowDialog.reset();
        tap(market.findViewById(R.id.tuijain_layout));
        // 13800000001 has no inviter, so tapping the inviter row opens nothing.
        assertNull("no inviter, no dialog", ShadowDialog.getLatestDialog());

        tap(market.findViewById(R.id.li_all_add_fans_01));
        AgentNewActivity agent = next(market, AgentNewActivity.class);
        assertEquals("请输入粉丝的昵称或手机号码", ((EditText) agent.findViewById(R.id.phone_edit)).getHint().toString());
        String all = rows(agent, R.id.recy_details);
        // The default order is newest first: 13900000004 registered last, 13900000003 before it,
        // and 13800000002 is seeded.
        assertTrue(all, all.indexOf("13900000004") < all.indexOf("13900000003") && all.indexOf("13900000003") < all.indexOf("13800000002"));
        // The time sort flips this to oldest first. Each tap re-queries the server, so rows
        // settles again.
        tap(agent.findViewById(R.id.li_add_time));
        all = rows(agent, R.id.recy_details);
        assertTrue(all, all.indexOf("13800000002") < all.indexOf("13900000003") && all.indexOf("13900000003") < all.indexOf("13900000004"));
        tap(agent.findViewById(R.id.li_fans));
        all = rows(agent, R.id.recy_details);
        assertTrue(all, all.indexOf("13800000002") < all.indexOf("13900000004") && all.indexOf("13900000004") < all.indexOf("13900000003"));

        tap(agent.findViewById(R.id.li_fans_type));
        ListView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop_level);
        // Position 1 picks the second level, whose name then shows in tv_type and which keeps only
        // the ifBillVip member.
        levels.performItemClick(null, 1, 1);
        all = rows(agent, R.id.recy_details);
        assertEquals("短视频带货达人", text(agent, R.id.tv_type));
        assertTrue(all, all.contains("13900000004") && !all.contains("13900000003") && !all.contains("13800000002"));
    }

    @Test
    public void aRemarkIsSavedAndShown() throws Exception {
        team();
        // These extras open the members list directly, without going through the market screen.
        Intent intent = new Intent().putExtra("index", 0).putExtra("title", "粉丝");
        AgentNewActivity agent = start(AgentNewActivity.class, intent);
        rows(agent, R.id.recy_details);
        // In newest-first order, position 2 is 13800000002 (after 13900000004 and 13900000003).
        // row lays the list out so that holder exists.
        row(agent.findViewById(R.id.recy_details), 2).findViewById(R.id.iv_team_bz).performClick();
        Intent started = shadowOf(agent).getNextStartedActivity();
        UpdateNickActivity edit = start(UpdateNickActivity.class, started);
        assertEquals("李四", text(edit, R.id.nick_name_setting_edit));
        ((EditText) edit.findViewById(R.id.nick_name_setting_edit)).setText("老李");
        tap(edit.findViewById(R.id.dialog_name_setting_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not pass results between activities built apart, so the result is
        // handed to the list by hand with the intent it started.
        shadowOf(agent).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(rows(agent, R.id.recy_details).contains("老李 | 会员 | 13800000002"));
        // The remark is stored on the server, which is why a freshly started list shows it too.
        assertTrue(ShopServer.store().find("remarks", "remarkName", "老李") != null);

        AgentNewActivity again = start(AgentNewActivity.class, intent);
        assertTrue(rows(again, R.id.recy_details).contains("老李 | 会员 | 13800000002"));
        ((EditText) again.findViewById(R.id.phone_edit)).setText("老李");
        // Searching by the remark finds the member it was given to.
        tap(again.findViewById(R.id.select));
        String found = rows(again, R.id.recy_details);
        assertTrue(found, found.startsWith("老李 | ") && !found.contains("13900000003"));
    }

    @Test
    public void onlyUserType3SeesDiscountSalesAndTheInviterIsShown() throws Exception {
        team();
        // Order times are in epoch seconds. An order at now counts as today, and one three days
        // earlier does not.
        long now = System.currentTimeMillis() / 1000;
        order("13900000003", 2, 100, now, "c1");
        order("13900000004", 3, 50.5, now, "");
        order("13800000002", 5, 999, now, "c2");
        order("13800000002", 2, 999, now - 3 * 86400, "c3");
        MMKVUtil.putInt("USER_TYPE", 3);
        TeamNewActivity gold = start(TeamNewActivity.class, null);
        // Today's total is 100 + 50.5 = 150.5. Neither of 13800000002's orders counts, the
        // status-5 one today nor the one from three days earlier.
        waitFor(() -> text(gold, R.id.team_today_cnt_01).equals("150.5"));
        // Only the couponed 100 counts as discount sales, since 13900000004's order has an empty
        // couponId.
        assertEquals("今日优惠销售额 | 100.00", texts(gold.findViewById(R.id.today_layout_02)));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.today_layout_02).getVisibility());

        MMKVUtil.putInt("USER_TYPE", 2);
        loginAs("13800000002");
        TeamNewActivity other = start(TeamNewActivity.class, null);
        // For 13800000002 only its invitee 13900000004's 50.5 counts, and with USER_TYPE 2 the
        // discount row is gone.
        waitFor(() -> text(other, R.id.team_today_cnt_01).equals("50.5"));
        assertEquals(View.GONE, other.findViewById(R.id.today_layout_02).getVisibility());
        tap(other.findViewById(R.id.tuijain_layout));
        Dialog inviter = ShadowDialog.getLatestDialog();
        // 13800000002 does have an inviter, so the dialog shows that inviter's name, and copying
        // gives the inviter's code.
        assertEquals("张三", text(inviter.getWindow().getDecorView(), R.id.team_name));
        inviter.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) other.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static void order(String mobile, int status, double paid, long time, String couponId) {
        JsonObject o = new JsonObject();
        o.add("userId", user(mobile).get("id"));
        o.addProperty("status", status);
        o.addProperty("realPayAmount", paid);
        o.addProperty("createTime", time);
        o.addProperty("couponId", couponId);
        ShopServer.store().insert("orders", o);
    }

    @Test
    public void membersPageSearchFindsByMobileAndAnEmptySearchShowsTheMask() throws Exception {
        team();
        for (int i = 0; i < 10; i++) {
            // Each copy keeps 13800000002's other fields but takes a new mobile, from 13600000010
            // to 13600000019. With the id removed, the copies do not share that user's id.
            JsonObject u = ShopServer.store().find("users", "id", "1002").deepCopy();
            u.remove("id");
            u.addProperty("mobile", "1360000001" + i);
            ShopServer.store().insert("users", u);
        }
        AgentNewActivity agent = start(AgentNewActivity.class, new Intent().putExtra("index", 0).putExtra("title", "粉丝"));
        RecyclerView rv = agent.findViewById(R.id.recy_details);
        // Counting splits on the member label: a first page of 10 rows gives 11 parts.
        assertEquals(10, rows(agent, R.id.recy_details).split("会员").length - 1);
        // Scrolling to the end loads the next page, which brings the 13 members (3 plus 10
        // copies).
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        String paged = rows(agent, R.id.recy_details);
        assertTrue(paged, paged.contains("13600000010"));
        EditText key = agent.findViewById(R.id.phone_edit);
        // "0003" appears only in 13900000003's mobile.
        key.setText("0003");
        tap(agent.findViewById(R.id.select));
        String found = rows(agent, R.id.recy_details);
        assertTrue(found, found.contains("13900000003") && !found.contains("13800000002"));

        key.setText("nobody");
        tap(agent.findViewById(R.id.select));
        // When nothing is found the list is hidden, so rows returns "" and the mask shows instead.
        assertEquals("", rows(agent, R.id.recy_details));
        assertEquals(View.VISIBLE, agent.findViewById(R.id.network_mask).getVisibility());
        tap(agent.findViewById(R.id.refresh_btn));
        // The mask's button leads to the invite screen.
        started(agent, ShareDownActivity.class);
    }
}
