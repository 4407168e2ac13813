/*
 * Holds shared static state: the initialisation flag a, the session map b keyed by biz number, and
 * the observer set c. b() runs setup once and registers handler objects under numeric ids with
 * pblb. d() checks an a_2 object, initialises if needed, turns its fields into a JSONArray,
 * submits that through pblb.c, and caches the object only when the result is true. a() builds an
 * m0_2 for a cached entry after initialisation, and e() passes a non-empty token to every observer
 * in c.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.text.TextUtils;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class n0_2 {
	/**
	 * Entries are added only after a successful submit in d(), and a key that is already present
	 * makes d() return false. Nothing here removes entries.
	 */
	public final static Map<String, a_2> b = new ConcurrentHashMap<>();
	/**
	 * Set to true only after the whole setup in b() has finished. It is volatile so the
	 * unsynchronised reads in d() see the update.
	 */
	public volatile static boolean a;

	/**
	 * The flag check plus synchronized makes repeated or concurrent calls run the setup once. The
	 * application context, not the given context, is what gets passed on.
	 */
	public synchronized static void b(Context context, String appName) {
		if (!a) {
			Context applicationContext = context.getApplicationContext();
			ms.bz.bd.c.Pgl.pgla.b()
				.c(applicationContext);
			pblt.a(applicationContext, appName);
			pblk.a(16777217, 0, 0L, "", new byte[] {});

			// 按编号注册回调
			pblb.d(16777218, new l_2());
			pblb.d(16777217, new w_2());

			pblk.a(16777217, 0, 0L, "", new byte[] {});

			pblb.d(16777219, new f0_2());
			pblb.d(16777221, new g0_2());
			pblb.d(16777222, new h0_2());
			pblb.d(16777223, new i0_2());
			pblb.d(16777224, new j0_2());
			pblb.d(16777225, new k0_2());
			pblb.d(16777226, new l0_2());
			pblb.d(16777228, new b_2());

			pblb.d(16777232, new c_2());
			pblb.d(16777233, new d_2());

			pblb.d(16777235, new e_2());
			pblb.d(16777238, new f_2());
			pblb.d(16777239, new g_2());

			pblb.d(16777241, new h_2());

			pblb.d(16777242, new i_2());

			pblb.d(16777243, new j_2());


			pblb.d(16777244, new k_2());

			pblb.d(16777245, new m_2());

			pblb.d(16777246, new n_2());

			pblb.d(16777247, new o_2());

			pblb.d(16777248, new p_2());

			pblb.d(16777249, new q_2());

			pblb.d(16777250, new r_2());

			pblb.d(16777251, new s_2());

			pblb.d(16777240, new t_2());

			pblb.d(16777252, new u_2());

			pblb.d(16777253, new v_2());

			pblb.d(16777254, new x_2());

			pblb.d(16777255, new y_2());

			pblb.d(16777256, new z_2());

			pblb.d(16777257, new a0_2());

			pblb.d(16777258, new b0_2());

			pblb.d(16777259, new c0_2());

			pblb.d(16777261, new d0_2());

			pblb.d(33554435, new e0_2());


			// The flag is set only after every registration and the final setup calls, so a()
			// returns null until the whole sequence has completed.
			pblj.b();
			e6.d_2.a();
			pblk.a(16777219, 0, 0L, null, applicationContext);
			a = true;
		}
	}

	/**
	 * Returns early when pgla.b().a() is null, when a(bizNo) yields null, or when no entry is
	 * cached for bizNo. Otherwise that entry's o elements join the shared set c.
	 */
	public synchronized static void c(String bizNo) {
		if (ms.bz.bd.c.Pgl.pgla.b()
			.a() == null) {
			return;
		}
		a_2 authSession = b.get(bizNo);

		if (a(bizNo) == null || authSession == null) {
			return;
		}
		n0_2.c.addAll(authSession.o);
		e6.b_2 api = e6.c_2.a(bizNo);
		// When the lookup returns null, nothing further happens.
		if (api != null) {
			api.b((String) pblk.a(16777217, 0, 0L, "", new byte[] {}));
		}

	}

	public interface pgla {
		Map<String, String> a(String requestPathWithQueryString, byte[] requestBody);

		void b(String body);

		void c(String body);
	}

	/**
	 * CopyOnWriteArraySet lets e() iterate while c() adds observers, and it drops duplicate
	 * observers.
	 */
	public static Set<PglITokenObserver> c = new CopyOnWriteArraySet<>();

	/**
	 * Throws NullPointerException for a null context, a null authSession, or when both a and g are
	 * null or empty. For example, a "" with g "X" picks "X" as the cache key.
	 */
	public synchronized static boolean d(
		Context context,
		a_2 authSession,
		String bizNo,
		String plan) {
		if (context == null) {
			throw new NullPointerException((String) pblk.a(16777217, 0, 0L, "", new byte[] {}));
		}
		if (authSession == null) {
			throw new NullPointerException((String) pblk.a(16777217, 0, 0L, "", new byte[] {}));
		}

		// 优先使用 a，否则使用 g
		String authBizNo = null;
		if (authSession.a != null && authSession.a.length() > 0) {
			authBizNo = authSession.a;
		} else {
			authBizNo = authSession.g;
		}

		if (authBizNo == null || authBizNo.length() <= 0) {
			throw new NullPointerException(
				(String) pblk.a(16777217, 0, 0L, "", new byte[] {}));
		}

		// bizNo is passed to b() as its second argument.
		if (!a) {
			synchronized (n0_2.class) {
				if (!a) {
					b(context, bizNo);
					a = true;
				}
			}
		}
		if (b.containsKey(authBizNo)) {
			return false;
		}

		// Order matters here: ten values converted through authSession.a, three numbers as
		// strings, then two arrays of alternating keys and values. Map entries with empty keys are
		// skipped.
		JSONArray params = new JSONArray();
		params.put(authSession.a(authSession.a));
		params.put(authSession.a(authSession.h));
		params.put(authSession.a(authSession.g));
		params.put(authSession.a(authSession.i));
		params.put(authSession.a(n1_2.a()));
		params.put(authSession.a(authSession.b));
		params.put(authSession.a(authSession.c));
		params.put(authSession.a(authSession.d));
		params.put(authSession.a(authSession.e));
		params.put(authSession.a(authSession.f));
		params.put(String.valueOf(authSession.j));
		params.put(String.valueOf(authSession.k));
		params.put(String.valueOf(authSession.l));
		JSONArray paramsMECmap = new JSONArray();
		for (Map.Entry<String, String> entry : authSession.m.entrySet()) {
			if (!TextUtils.isEmpty(entry.getKey())) {
				paramsMECmap.put(authSession.a(entry.getKey()));
				paramsMECmap.put(authSession.a(entry.getValue()));
			}
		}
		params.put(paramsMECmap);
		JSONArray paramsMap = new JSONArray();
		for (Map.Entry<String, String> entry : authSession.n.entrySet()) {
			if (!TextUtils.isEmpty(entry.getKey())) {
				if (entry.getKey()
					.equals("") && TextUtils.equals(entry.getValue(), "")) {
					t0_2.c = false;
				}
				paramsMap.put(authSession.a(entry.getKey()));
				paramsMap.put(authSession.a(entry.getValue()));
			}
		}
		params.put(paramsMap);
		// 提交参数，成功后缓存
		if ((Boolean) pblb.c(67108865, params.toString())) {
			b.put(authBizNo, authSession);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A null or empty token is ignored. Otherwise each observer in c receives it synchronously on
	 * the caller's thread.
	 */
	public static void e(String token) {
		if (!TextUtils.isEmpty(token)) {
			pblk.a(16777217, 0, 0L, "", new byte[] {});
			for (PglITokenObserver observer : c) {
				observer.onTokenLoaded(token);
			}
		}
	}

	/**
	 * Requires a non-null bizNo. Returns null before initialisation, when pblb.c gives no value,
	 * or when nothing is cached; otherwise it builds a new m0_2 on each call from the cached
	 * entry, pgla.b().a() and that value cast to Long.
	 */
	public synchronized static pgla a(String bizNo) {
		if (bizNo == null) {
			throw new NullPointerException((String) pblk.a(16777217, 0, 0L, "", new byte[] {}));
		}
		if (!a) {
			return null;
		}

		Object cacheTime = pblb.c(67108866, bizNo);
		if (cacheTime == null) {
			return null;
		}

		a_2 authSession = b.get(bizNo);

		if (authSession == null) {
			return null;
		}

		return new m0_2(authSession, ms.bz.bd.c.Pgl.pgla.b()
			.a(), (Long) cacheTime);
	}
}
