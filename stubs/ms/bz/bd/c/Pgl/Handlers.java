/* Stand-ins for the security SDK's event handlers that n0_2 registers, which can't be had here: they do nothing. */
package ms.bz.bd.c.Pgl;

class l_2 {
}

class w_2 {
}

class f0_2 {
}

class g0_2 {
}

class h0_2 {
}

class i0_2 {
}

class j0_2 {
}

class k0_2 {
}

class l0_2 {
}

class b_2 {
}

class c_2 {
}

class d_2 {
}

class e_2 {
}

class f_2 {
}

class g_2 {
}

class h_2 {
}

class i_2 {
}

class j_2 {
}

class k_2 {
}

class m_2 {
}

class n_2 {
}

class o_2 {
}

class p_2 {
}

class q_2 {
}

class r_2 {
}

class s_2 {
}

class t_2 {
}

class u_2 {
}

class v_2 {
}

class x_2 {
}

class y_2 {
}

class z_2 {
}

class a0_2 {
}

class b0_2 {
}

class c0_2 {
}

class d0_2 {
}

class e0_2 {
}

