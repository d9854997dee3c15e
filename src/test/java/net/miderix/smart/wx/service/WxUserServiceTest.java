/*
 * Integration tests that start the whole Spring context and drive WxUserService and
 * UserTagMappingService against the configured data source. They pin down the expected behaviour.
 * Ids are trimmed, and blank ids are rejected on insert but give no error on lookup or delete.
 * Queries filter by tag and page. Updates notify the user-update handler, and an app rename
 * reaches only that app's users.
 */
package net.miderix.smart.wx.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.List;

import net.miderix.smart.wx.core.exception.AppIdInvalidException;
import net.miderix.smart.wx.core.exception.OpenIdInvalidException;
import net.miderix.smart.wx.core.searchparams.WxUserSearchParams;
import net.miderix.smart.wx.service.entity.UserTagMapping;
import net.miderix.smart.wx.service.entity.WxApp;
import net.miderix.smart.wx.service.entity.WxUser;
import net.miderix.smart.wx.service.handler.AfterWxAppUpdateHandler;
import net.miderix.smart.wx.service.handler.AfterWxUserUpdateHandler;
import net.miderix.smart.wx.service.service.UserTagMappingService;
import net.miderix.smart.wx.service.service.WxUserService;

import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;

@SpringBootTest
class WxUserServiceTest {

    @Autowired
    private WxUserService service;

    @Autowired
    private UserTagMappingService tagMappingService;

    /**
     * Spring injects every bean implementing AfterWxAppUpdateHandler. The rename test calls each
     * one, just as a real app update would.
     */
    @Autowired
    private List<AfterWxAppUpdateHandler> appUpdateHandlers;

    /**
     * Replaces any AfterWxUserUpdateHandler bean in the context with a Mockito mock, so its calls
     * can be verified.
     */
    @MockBean
    private AfterWxUserUpdateHandler userUpdateHandler;

    /**
     * Inserts through the service, so its trimming, defaults and id checks apply. It returns the
     * same object so the update test can change and resave it.
     */
    private WxUser add(String appId, String openId, Boolean activated) {
        WxUser user = new WxUser();
        user.setAppId(appId);
        user.setOpenId(openId);
        // A fixed "old" name lets the rename test tell untouched users apart.
        user.setAppName("old");
        user.setActivated(activated);
        service.insert(user);
        return user;
    }

    @Test
    void insertTrimsIdsDefaultsAndRejectsBlankIds() {
        add(" a ", " add1 ", null);
        add("a", "add2", true);
        // The padded ids were trimmed on insert, so the plain ids find the row. Unset unionId and
        // activated come back as an empty string and false.
        assertThat(service.findUser("a", "add1")).extracting("unionId", "activated").containsExactly("", false);
        assertThat(service.findUser("a", "add2").getActivated()).isTrue();
        // " " trims to empty, so insert throws instead of storing the row.
        assertThatThrownBy(() -> add(" ", "add3", null)).isInstanceOf(AppIdInvalidException.class);
        assertThatThrownBy(() -> add("a", " ", null)).isInstanceOf(OpenIdInvalidException.class);
    }

    @Test
    void findUserMatchesAppAndOpenId() {
        add("a", "find", null);
        assertThat(service.findUser("a", "find")).isNotNull();
        // The same openId under another appId is not found, because the lookup needs both ids to
        // match.
        assertThat(service.findUser("b", "find")).isNull();
        // A blank openId yields null rather than an exception, unlike insert.
        assertThat(service.findUser("a", " ")).isNull();
    }

    @Test
    void deleteRemovesOnlyThatUser() {
        add("a", "del1", null);
        add("a", "del2", null);
        // A blank openId must delete nothing and not throw, since del1 and del2 are checked
        // afterwards.
        service.delete("a", " ");
        // Padded ids are trimmed before delete, so this removes del1 alone.
        service.delete(" a ", " del1 ");
        assertThat(service.findUser("a", "del1")).isNull();
        assertThat(service.findUser("a", "del2")).isNotNull();
    }

    @Test
    void queriesFilterByTagsAndPage() {
        // User tagN gets only tag N, so tag 1 matches tag1 alone.
        for (int i = 1; i <= 3; i++) {
            add("a", "tag" + i, null);
            UserTagMapping mapping = new UserTagMapping();
            mapping.setOpenId("tag" + i);
            mapping.setTagId(i);
            tagMappingService.insert(mapping);
        }
        WxUserSearchParams params = new WxUserSearchParams();
        params.setTagId(1);
        assertThat(service.queryAll(params)).extracting("openId").containsExactly("tag1");
        params = new WxUserSearchParams();
        params.setTagIds(List.of(9));
        assertThat(service.queryAll(params)).isEmpty();
        // Tag 9 has no mappings, so both the list and the count are empty.
        assertThat(service.queryPage(params).getTotal()).isZero();
        params.setTagIds(List.of(1, 2));
        params.setPage(2);
        params.setRows(1);
        // Tags 1 and 2 match tag1 and tag2, so the total is 2. Page 2 with one row per page holds
        // exactly one of them.
        assertThat(service.queryPage(params)).extracting(p -> p.getList().size(), p -> p.getTotal()).containsExactly(1, 2L);
    }

    @Test
    void updateStoresAndTellsHandlers() {
        WxUser user = add("a", "upd", null);
        user.setActivated(true);
        service.update(user);
        assertThat(service.findUser("a", "upd").getActivated()).isTrue();
        // The timeout lets verification pass if the handler runs later, for example on another
        // thread, within five seconds.
        Mockito.verify(userUpdateHandler, Mockito.timeout(5000)).afterWxUserUpdateHandler(user);
    }

    @Test
    void appRenameUpdatesThatAppsUsers() {
        add("r", "ren1", null);
        add("k", "ren2", null);
        WxApp app = new WxApp();
        app.setAppId("r");
        // " new " must be stored trimmed. The blank name must then leave it as "new" rather than
        // overwrite it.
        for (String name : List.of(" new ", " ")) {
            app.setAppName(name);
            appUpdateHandlers.forEach(handler -> handler.afterWxAppUpdateHandler(app));
        }
        // Only app r's users are renamed, while the user of app k keeps "old".
        assertThat(service.findUser("r", "ren1").getAppName()).isEqualTo("new");
        assertThat(service.findUser("k", "ren2").getAppName()).isEqualTo("old");
    }
}
