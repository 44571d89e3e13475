/*
 * StandInHost: a small stand-in for the management server (server mode, port 2531) and for a node's agent
 * (agent mode, port 4348), for running and testing the console here. It is NOT the product's host: it answers
 * the console's requests over the console's own wire format (the comm classes) from a plain data file
 * (format: the comment at the top of stubs/hosts.txt) and keeps its state in memory.
 *
 *   java -cp target/classes:target/test-classes standin.StandInHost <datafile> server|agent [port]
 *
 * It listens on 127.0.0.1 only; each line read from standard input ("msg|..." as in the data file) arrives as
 * a new active message. In-process: start(file, server, port), addLine(line), stop() and a few read-only
 * accessors.
 */
package standin;

import com.hp.ov.it.comm.*;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StandInHost {
    /* The comm streams are package-private: they and the request fields without getters are reached by reflection. */
    private static final Constructor<?> IN, OUT;
    private static final Method READ, WRITE, FACTORY_READ;
    static {
        try {
            Class<?> i = Class.forName("com.hp.ov.it.comm.OvEmbAgentInputStream"), o = Class.forName("com.hp.ov.it.comm.OvEmbAgentOutputStream");
            IN = i.getConstructor(InputStream.class);
            OUT = o.getConstructor(OutputStream.class);
            IN.setAccessible(true);
            OUT.setAccessible(true);
            READ = OvEmbCommObject.class.getMethod("read", i);
            WRITE = OvEmbCommObject.class.getMethod("write", o);
            FACTORY_READ = OvEmbCommObjectFactory.class.getMethod("read", i);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
        // requests the factory does not know (ids 10 and 13 are shared by set and delete: see decode)
        for (OvEmbCommObject p : new OvEmbCommObject[] { new OvEmbCommNullObject(), new OvEmbMessageDeleteRqst(),
                new OvEmbMessageOwnRqst(), new OvEmbMessageDisownRqst(), new OvEmbOpActionRqst(), new OvEmbAckAllRqst(),
                new OvEmbDeleteInstrRqst(), new OvEmbSetInstrRqst(),
                new OvEmbTmplHeaderGetRqst(), new OvEmbTmplHeaderSetRqst(), new OvEmbTmplCondGetRqst(),
                new OvEmbTmplCondSetRqst(), new OvEmbTmplEnableRqst(), new OvEmbTmplDisableRqst(),
                new OvEmbTmplCommitRqst(), new OvEmbTmplUndoRqst() })
            OvEmbCommObjectFactory.getInstance().addPrototype(p);
    }

    static final String NO_INSTR = "000000000000000000000000000000000000";
    static final List<String> SEVERITIES = List.of("unknown", "normal", "warning", "critical", "minor", "major"); // code = 1 << index
    static final List<Integer> RANK = List.of(1, 2, 4, 16, 32, 8); // severity codes, least to worst

    static class Msg {
        String id, node, app, grp, obj, text, orig, type, source, sub, op, auto, instr, owner, ackBy, escBy, escNode;
        byte sev, opSt, autoSt;
        boolean unmatched, logOnly, acked, esc;
        int created, received, ackTime, ownTime, escTime, ver;
        List<OvEmbAnnotation> anns = new ArrayList<>();
    }

    record Cond(String name, OvEmbTmplCond c) {}

    static class Tmpl implements Cloneable {
        String name, file;
        int type; // 2 message, 4 logfile, 8 monitor
        boolean on;
        OvEmbTmplHeader hdr;
        List<Cond> conds = new ArrayList<>();

        Tmpl copy() {
            try {
                Tmpl t = (Tmpl) clone();
                t.conds = new ArrayList<>(conds);
                return t;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static class Browser {
        int auth;
        Socket conn;
        OvEmbFilterRqst filter;
        Map<String, Integer> sent = new HashMap<>(); // id -> version of the lines the console holds
    }

    record Run(String out, int rc) {}

    final boolean server;
    ServerSocket listener;
    Thread acceptor;
    final Set<Socket> conns = new HashSet<>();
    final Map<String, String> users = new LinkedHashMap<>();
    final Map<Integer, String> auths = new HashMap<>();
    final Map<String, List<String>> nodeGroups = new LinkedHashMap<>();
    final List<String> msgGroups = new ArrayList<>();
    final Map<String, List<OvEmbApplGrpMember>> apps = new LinkedHashMap<>();
    final Map<String, Msg> msgs = new LinkedHashMap<>();
    final Map<String, Map<String, String>> tmplGroups = new LinkedHashMap<>();
    Map<String, Tmpl> tmpls = new LinkedHashMap<>(), tmplsDone; // working copy (with staged changes) and committed
    Map<String, String> instrs = new HashMap<>(), instrsDone;
    boolean dirty;
    final Map<Integer, Browser> browsers = new HashMap<>();
    final Random random = new Random();
    int seq = random.nextInt(1 << 30), nextBid = 1, nextAnno = 1; // seq starts elsewhere after a restart

    StandInHost(boolean server) {
        this.server = server;
    }

    public static void main(String[] a) throws Exception {
        if (a.length < 2 || !a[1].matches("server|agent")) {
            System.err.println("usage: StandInHost <datafile> server|agent [port]");
            System.exit(2);
        }
        boolean server = a[1].equals("server");
        StandInHost h = start(new File(a[0]), server, a.length > 2 ? Integer.parseInt(a[2]) : server ? 2531 : 4348);
        System.out.println("stand-in " + a[1] + " listening on 127.0.0.1:" + h.port());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                h.addLine(line);
            } catch (RuntimeException e) {
                System.err.println("stand-in: " + e.getMessage());
            }
        }
        Thread.sleep(Long.MAX_VALUE); // standard input closed: go on serving
    }

    /** Loads the data file and listens on 127.0.0.1:port (0: any free port). */
    public static StandInHost start(File data, boolean server, int port) throws IOException {
        StandInHost h = new StandInHost(server);
        h.load(data);
        h.listener = new ServerSocket();
        h.listener.setReuseAddress(true);
        h.listener.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        h.acceptor = new Thread(h::accept, "stand-in");
        h.acceptor.setDaemon(true);
        h.acceptor.start();
        return h;
    }

    /** A message line as in the data file ("msg|sev=...|text=..."): a new active message. */
    public synchronized void addLine(String line) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#"))
            return;
        Map<String, String> f = fields(line);
        if (!f.get("").equals("msg"))
            throw new IllegalArgumentException("not a message line: " + line);
        f.remove("acked");
        addMsg(f);
    }

    /** Closes the listening socket and every connection (reset), so the console sees the host go. */
    public void stop() {
        try {
            listener.close();
            acceptor.join(5000); // the port is free once the blocked accept has returned
        } catch (IOException | InterruptedException ignored) {
        }
        synchronized (this) {
            for (Socket s : conns) {
                try {
                    s.setSoLinger(true, 0);
                    s.close();
                } catch (IOException ignored) {
                }
            }
            conns.clear();
        }
    }

    public int port() {
        return listener.getLocalPort();
    }

    /** The number of history (acknowledged) messages, or of active ones. */
    public synchronized int countMessages(boolean history) {
        return (int) msgs.values().stream().filter(m -> m.acked == history).count();
    }

    /** Whether template changes wait for a commit. */
    public synchronized boolean uncommitted() {
        return dirty;
    }

    /** The committed state of a template: "enabled: cond1, cond2" or "disabled: ...", or null if there is none. */
    public synchronized String committed(String template) {
        Tmpl t = tmplsDone.get(template);
        return t == null ? null : (t.on ? "enabled: " : "disabled: ") + t.conds.stream().map(Cond::name).collect(Collectors.joining(", "));
    }

    // ---- data file

    void load(File file) throws IOException {
        int n = 0;
        for (String line : Files.readAllLines(file.toPath())) {
            n++;
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            try {
                record(fields(line));
            } catch (RuntimeException e) {
                throw new IOException(file + ":" + n + ": " + e.getMessage(), e);
            }
        }
        tmplsDone = copy(tmpls);
        instrsDone = new HashMap<>(instrs);
    }

    static Map<String, String> fields(String line) {
        String[] p = line.split("\\|", -1);
        Map<String, String> f = new HashMap<>();
        f.put("", p[0].strip());
        for (int i = 1; i < p.length; i++) {
            int e = p[i].indexOf('=');
            if (e < 0)
                throw new IllegalArgumentException("field without '=': " + p[i]);
            f.put(p[i].substring(0, e).strip(), p[i].substring(e + 1).strip().replace("\\n", "\n"));
        }
        return f;
    }

    static String s(Map<String, String> f, String k) {
        return f.getOrDefault(k, "");
    }

    static boolean b(Map<String, String> f, String k) {
        return s(f, k).equals("yes");
    }

    static List<String> list(String v) {
        return v.isEmpty() ? List.of() : Arrays.stream(v.split(",")).map(String::strip).toList();
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static int ago(Map<String, String> f, String k) {
        return now() - 60 * Integer.parseInt(f.getOrDefault(k, "0"));
    }

    static int sev(String name) {
        int i = SEVERITIES.indexOf(name);
        if (i < 0 && !name.isEmpty())
            throw new IllegalArgumentException("no severity " + name);
        return i < 0 ? 0 : 1 << i;
    }

    static byte status(String name) {
        return (byte) switch (name) {
            case "", "none" -> 0;
            case "failed" -> 2;
            case "running" -> 8;
            case "success" -> 9;
            default -> throw new IllegalArgumentException("no action status " + name);
        };
    }

    void record(Map<String, String> f) {
        String name = s(f, "name");
        switch (f.get("")) {
            case "user" -> users.put(name, s(f, "password"));
            case "nodegroup" -> nodeGroups.put(name, list(s(f, "nodes")));
            case "msggroup" -> msgGroups.add(name);
            case "app" -> apps.computeIfAbsent(s(f, "group"), g -> new ArrayList<>()).add(new OvEmbApplGrpMember(name,
                    Integer.parseInt(f.getOrDefault("type", "1")), f.getOrDefault("id", name), s(f, "descr"), s(f, "cmd"),
                    s(f, "params"), s(f, "user"), (byte) (b(f, "term") ? 1 : 0), new Vector<>(list(s(f, "nodes")))));
            case "instruction" -> instrs.put(s(f, "id"), s(f, "text"));
            case "msg" -> addMsg(f);
            case "annotation" -> msg(s(f, "msg")).anns.add(new OvEmbAnnotation(0, false, true, 0, 0, s(f, "text"),
                    s(f, "author"), ago(f, "age"), String.valueOf(nextAnno++)));
            case "template" -> template(f);
            case "tmplgroup" -> tmplGroups.put(name, f);
            case "condition" -> condition(f);
            default -> throw new IllegalArgumentException("unknown record " + f.get(""));
        }
    }

    void addMsg(Map<String, String> f) {
        Msg m = new Msg();
        m.id = f.getOrDefault("id", UUID.randomUUID().toString());
        m.sev = (byte) Math.max(1, sev(f.getOrDefault("sev", "normal")));
        m.node = f.getOrDefault("node", "localhost");
        m.app = s(f, "app"); m.grp = s(f, "group"); m.obj = s(f, "object"); m.text = s(f, "text");
        m.orig = f.getOrDefault("orig", m.text); m.type = s(f, "type"); m.source = s(f, "source"); m.sub = s(f, "sub");
        m.op = s(f, "opaction"); m.opSt = status(s(f, "opstatus")); m.auto = s(f, "auto"); m.autoSt = status(s(f, "autostatus"));
        m.instr = s(f, "instr"); m.unmatched = b(f, "unmatched"); m.logOnly = b(f, "logonly");
        m.created = ago(f, "created");
        m.received = f.containsKey("received") ? ago(f, "received") : m.created;
        m.owner = f.get("owner"); m.ownTime = m.received;
        m.acked = f.containsKey("acked"); m.ackTime = m.acked ? ago(f, "acked") : 0; m.ackBy = s(f, "ackby");
        m.esc = f.containsKey("escalated"); m.escTime = m.esc ? ago(f, "escalated") : 0; m.escBy = s(f, "escby"); m.escNode = s(f, "escnode");
        msgs.put(m.id, m);
        touch(m);
    }

    void template(Map<String, String> f) {
        Tmpl t = new Tmpl();
        t.name = s(f, "name");
        t.file = f.getOrDefault("file", t.name);
        int kind = List.of("message", "logfile", "monitor").indexOf(f.getOrDefault("type", "message"));
        if (kind < 0)
            throw new IllegalArgumentException("no template type " + f.get("type"));
        t.type = 2 << kind;
        t.on = !s(f, "enabled").equals("no");
        String in = f.getOrDefault("instr", NO_INSTR);
        OvEmbTmplHeader h = new OvEmbTmplHeader(t.name, s(f, "descr"), s(f, "msggrp"), s(f, "object"), s(f, "app"),
                (byte) sev(s(f, "sev")), s(f, "fieldsep"), b(f, "case"), b(f, "logmatch"), b(f, "logsupp"),
                b(f, "logunmatch"), b(f, "fwdunmatch"), s(f, "node"), in, (byte) (in.equals(NO_INSTR) ? 0 : 1), "");
        if (t.type == 4)
            h = copyFields(h, new OvEmbTmplHeaderLogfile(s(f, "logfile"), "", "", f.getOrDefault("interval", "10s"),
                    (byte) 0, false, false, f.getOrDefault("charset", "iso88591"), b(f, "nt")), OvEmbTmplHeader.class);
        if (t.type == 8)
            h = copyFields(h, new OvEmbTmplHeaderMonitor((byte) 0, s(f, "monobject"), (byte) (b(f, "min") ? 1 : 0),
                    (byte) 0, "", f.getOrDefault("interval", "1m")), OvEmbTmplHeader.class);
        t.hdr = h;
        tmpls.put(t.name, t);
    }

    void condition(Map<String, String> f) {
        Tmpl t = tmpl(s(f, "template"));
        int kind = List.of("match", "suppress", "suppress-unmatched").indexOf(f.getOrDefault("kind", "match"));
        if (kind < 0)
            throw new IllegalArgumentException("no condition kind " + f.get("kind"));
        String in = f.getOrDefault("instr", NO_INSTR);
        OvEmbTmplCond c = kind > 0 ? new OvEmbTmplCondSupp((byte) (kind + 1)) : new OvEmbTmplCondMatch(s(f, "settext"),
                s(f, "setobject"), s(f, "setapp"), s(f, "setmsggrp"), s(f, "settype"), (byte) sev(s(f, "setsev")),
                b(f, "notify"), s(f, "setnode"), b(f, "autoack"), false, s(f, "auto"), b(f, "opack"), false,
                s(f, "opaction"), in, (byte) (in.equals(NO_INSTR) ? 0 : 1), "");
        c.setCondAttrs(t.type == 8
                ? new OvEmbTmplCondAttrMon(s(f, "object"), s(f, "duration"), s(f, "threshold"), s(f, "reset"), "", false)
                : new OvEmbTmplCondAttrGen(s(f, "text"), s(f, "object"), s(f, "app"), s(f, "msggrp"),
                        (byte) sev(s(f, "sev")), s(f, "nodes"), s(f, "fieldsep"), b(f, "case")));
        t.conds.add(new Cond(s(f, "name"), c));
    }

    static Map<String, Tmpl> copy(Map<String, Tmpl> m) {
        Map<String, Tmpl> c = new LinkedHashMap<>();
        m.forEach((k, t) -> c.put(k, t.copy()));
        return c;
    }

    static <T> T copyFields(Object from, T to, Class<?> c) {
        try {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(to, f.get(from));
                }
            }
            return to;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(Object o, String field) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(o);
    }

    // ---- wire

    void accept() {
        try {
            while (true) {
                Socket s = listener.accept();
                synchronized (this) {
                    conns.add(s);
                }
                Thread t = new Thread(() -> serve(s), "stand-in " + s.getPort());
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException stopped) {
        }
    }

    /* Many requests per connection: int length, 0, authId, 0, then the request; the reply is int length + object. */
    void serve(Socket s) {
        try (s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            while (true) {
                byte[] p = new byte[in.readInt()];
                in.readInt();
                int auth = in.readInt();
                in.readInt();
                in.readFully(p);
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                try {
                    OvEmbCommObject r = decode(p);
                    WRITE.invoke(r instanceof OvEmbExecActionRqst x ? exec(x) : handle(r, auth, s), OUT.newInstance(b));
                } catch (Exception e) {
                    Throwable c = e instanceof InvocationTargetException ? e.getCause() : e;
                    System.err.println("stand-in: error reply: " + c);
                    b.reset();
                    WRITE.invoke(new OvEmbGenericReply(c.getMessage() != null ? c.getMessage() : c.toString(), 1, ""), OUT.newInstance(b));
                }
                out.writeInt(b.size());
                b.writeTo(out);
                out.flush();
            }
        } catch (Exception closed) {
        } finally {
            synchronized (this) {
                conns.remove(s);
                browsers.values().removeIf(b -> b.conn == s);
            }
        }
    }

    static OvEmbCommObject decode(byte[] p) throws Exception {
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(p));
        int id = d.readInt();
        OvEmbCommObject delete = null;
        if (id == 10 || id == 13) { // set and delete share the id; delete carries the null object (class 0)
            d.skipBytes(2 * d.readInt()); // template name, file name, type (, condition name)
            d.skipBytes(2 * d.readInt());
            d.readInt();
            if (id == 13)
                d.skipBytes(2 * d.readInt());
            if (d.readInt() == 0)
                delete = id == 10 ? new OvEmbTmplHeaderDeleteRqst() : new OvEmbTmplCondDeleteRqst();
        }
        Object in = IN.newInstance(new ByteArrayInputStream(p));
        if (delete == null)
            return (OvEmbCommObject) FACTORY_READ.invoke(OvEmbCommObjectFactory.getInstance(), in);
        ((DataInputStream) in).readInt();
        READ.invoke(delete, in);
        return delete;
    }

    static OvEmbGenericReply ok() {
        return new OvEmbGenericReply("", 2, "");
    }

    synchronized OvEmbCommObject handle(OvEmbCommObject r, int auth, Socket conn) throws Exception {
        String me = auths.get(auth);
        if (r instanceof OvEmbAuthenticationRqst x) {
            for (Map.Entry<String, String> u : users.entrySet()) {
                if (same(x.getLogin(), u.getKey()) && same(x.getPassword(), u.getValue())) {
                    int id;
                    do
                        id = random.nextInt(Integer.MAX_VALUE);
                    while (id == 0 || auths.containsKey(id));
                    auths.put(id, u.getKey());
                    return new OvEmbAuthentication(id);
                }
            }
            return new OvEmbAuthentication(0);
        }
        if (me == null)
            throw new NoSuchElementException("no session " + auth);
        if (r instanceof OvEmbExitRqst x) {
            auths.remove(x.getAuthId());
            browsers.values().removeIf(b -> b.auth == x.getAuthId() || b.auth == auth);
            return ok();
        }
        if (r instanceof OvEmbSessionRqst)
            return new OvEmbSession(seq);
        if (r instanceof OvEmbPopupEscalateRqst)
            return new OvEmbPopupEscalate(server ? 1 : 0);
        if (r instanceof OvEmbBidRqst x) {
            if (x.getType() != 1)
                return new OvEmbBid(x.getBrowType(), newBrowser(auth, conn, null));
            if (browsers.remove(x.getBID()) == null)
                throw new NoSuchElementException("no BID " + x.getBID());
            return ok();
        }
        if (r instanceof OvEmbFilterRqst x) {
            seq++;
            if (!browsers.containsKey(x.getBID()))
                return new OvEmbBid(x.getBrowType(), newBrowser(auth, conn, x));
            browsers.get(x.getBID()).filter = x;
            return new OvEmbBid(x.getBrowType(), x.getBID());
        }
        if (r instanceof OvEmbMsgPackRqst x)
            return pack(x, me);
        if (r instanceof OvEmbMessageSummaryRqst x) {
            int[] c = count(view(x.getBrowType(), null, me, 0));
            return new OvEmbMessageSummary(c[0], c[1], c[2], c[4], c[5], c[3]);
        }
        if (r instanceof OvEmbNodeGrpRqst x) {
            Vector<OvEmbNodeGrp> groups = new Vector<>();
            nodeGroups.forEach((g, nodes) -> groups.add(new OvEmbNodeGrp(x.getSubProd(), g, g,
                    new Vector<>(nodes.stream().map(n -> new OvEmbNodeGrp(x.getSubProd(), n, n, new Vector<>())).toList()))));
            return new OvEmbNodeGrp(x.getSubProd(), "", "Node Groups", groups);
        }
        if (r instanceof OvEmbMsgGrpRqst x)
            return new OvEmbMsgGrp(x.getSubProd(), "Message Groups",
                    new Vector<>(msgGroups.stream().map(g -> new OvEmbMsgGrp(x.getSubProd(), g, new Vector<>())).toList()));
        if (r instanceof OvEmbNodeGrpSummaryRqst x)
            return new OvEmbNodeGrpSummary(worst(m -> in(List.of(x.getHostName()), m.node)));
        if (r instanceof OvEmbMsgGrpSummaryRqst x)
            return new OvEmbMsgGrpSummary(worst(m -> m.grp.equals(x.getGroupName())));
        if (r instanceof OvEmbApplGrpsRqst x) {
            Vector<OvEmbApplGrp> groups = new Vector<>();
            apps.forEach((g, members) -> groups.add(new OvEmbApplGrp(x.getSubProd(), g, new Vector<>(members))));
            return new OvEmbApplGrps(groups);
        }
        if (r instanceof OvEmbMessageDetailsRqst x)
            return copyFields(details(msg(x.getMsgId()), me), new OvEmbMessageDetails(), OvEmbMessageDetails.class);
        if (r instanceof OvEmbMessageDetailsExtRqst x)
            return details(msg(x.getMsgId()), me);
        if (r instanceof OvEmbInstructionsRqst x)
            return new OvEmbInstructions(found(instrs.get(x.getInstrId()), "instruction " + x.getInstrId()));
        if (r instanceof OvEmbSetInstrRqst x) {
            String id = x.getInstrId().isBlank() || x.getInstrId().equals(NO_INSTR) ? UUID.randomUUID().toString() : x.getInstrId();
            instrs.put(id, x.getInstruction());
            staged();
            return new OvEmbSetInstr(id);
        }
        if (r instanceof OvEmbDeleteInstrRqst x) {
            found(instrs.remove(x.getInstrId()), "instruction " + x.getInstrId());
            return staged();
        }
        if (r instanceof OvEmbAnnotationListRqst x)
            return new OvEmbAnnotationList(new Vector<>(msg(x.getMsgId()).anns));
        if (r instanceof OvEmbAnnotationActRqst x) {
            annotate(msg(x.getMsgId()), (Integer) get(x, "m_Action"), (String) get(x, "m_AnnoId"), x.getAnno(), me);
            return ok();
        }
        if (r instanceof OvEmbMessageDeleteRqst x) {
            remove(msg(x.getMsgId()), me);
            return ok();
        }
        if (r instanceof OvEmbAckAllRqst x) {
            String sub = x.getSubproduct();
            for (Msg m : new ArrayList<>(msgs.values()))
                if (m.acked == (x.getBrowType() == 1) && (sub.isEmpty() || m.sub.isEmpty() || m.sub.equals(sub)))
                    remove(m, me);
            return ok();
        }
        if (r instanceof OvEmbMessageUnackRqst x) {
            Msg m = msg(x.getMsgId());
            if (!m.acked)
                throw new IllegalStateException("message " + m.id + " is not acknowledged");
            m.acked = false; m.ackBy = ""; m.ackTime = 0;
            touch(m);
            return ok();
        }
        if (r instanceof OvEmbMessageOwnRqst || r instanceof OvEmbMessageDisownRqst) {
            Msg m = msg((String) get(r, "m_MsgId"));
            if (m.owner != null && !m.owner.equals(me))
                throw new IllegalStateException("message " + m.id + " is owned by " + m.owner);
            m.owner = r instanceof OvEmbMessageOwnRqst ? me : null;
            m.ownTime = now();
            touch(m);
            return ok();
        }
        if (r instanceof OvEmbEscalateMsgRqst x) {
            Msg m = msg(x.getMsgId());
            m.esc = true; m.escBy = me; m.escNode = "localhost"; m.escTime = now();
            touch(m);
            return ok();
        }
        if (r instanceof OvEmbOpActionRqst x) {
            opAction(msg(x.getMessageId()), me);
            return ok();
        }
        if (r instanceof OvEmbTmplListRqst) {
            Vector<OvEmbTemplate> v = new Vector<>();
            for (Tmpl t : tmpls.values())
                v.add(new OvEmbTemplate(t.name, t.file, t.type, "", (byte) (t.on ? 1 : 2)));
            return new OvEmbTmplListReply(v);
        }
        if (r instanceof OvEmbTmplGroupListRqst) {
            Vector<OvEmbTmplGroup> v = new Vector<>();
            tmplGroups.forEach((g, f) -> v.add(new OvEmbTmplGroup("", g, s(f, "descr"), new Vector<>(list(s(f, "members")).stream()
                    .map(n -> new OvEmbTmplGroupMember(n, tmplGroups.containsKey(n) ? 64 : tmpls.containsKey(n) ? tmpls.get(n).type : 0))
                    .toList()))));
            return new OvEmbTmplGroupList(v);
        }
        if (r instanceof OvEmbTmplHeaderGetRqst x)
            return new OvEmbTmplHeaderGet(tmpl(x.getTmplName()).hdr);
        if (r instanceof OvEmbTmplHeaderSetRqst x) {
            tmpl(x.getTmplName()).hdr = x.getTmplHeader();
            return staged();
        }
        if (r instanceof OvEmbTmplHeaderDeleteRqst x) {
            tmpls.remove(tmpl(x.getTmplName()).name);
            return staged();
        }
        if (r instanceof OvEmbTmplCondListRqst x)
            return new OvEmbTmplCondList(new Vector<>(tmpl(x.getTmplName()).conds.stream().map(c -> new OvEmbCondListElem(c.name(),
                    c.c() instanceof OvEmbTmplCondSupp s ? s.getSuppType() : 1)).toList()));
        if (r instanceof OvEmbTmplCondGetRqst x)
            return new OvEmbTmplCondGet(cond(tmpl(x.getTmplName()), x.getCondName()).c());
        if (r instanceof OvEmbTmplCondSetRqst x) {
            List<Cond> cs = tmpl(x.getTmplName()).conds;
            Cond c = new Cond(x.getCondName(), x.getCond());
            int i = cs.stream().map(Cond::name).toList().indexOf(x.getCondName());
            if (i >= 0)
                cs.set(i, c);
            else // a new condition goes before the one selected (index: its position; a renamed one stays there), or last
                cs.add(x.getIndex() < 0 ? cs.size() : Math.min(x.getIndex(), cs.size()), c);
            return staged();
        }
        if (r instanceof OvEmbTmplCondDeleteRqst x) {
            Tmpl t = tmpl(x.getTmplName());
            t.conds.remove(cond(t, x.getCondName()));
            return staged();
        }
        if (r instanceof OvEmbTmplEnableRqst || r instanceof OvEmbTmplDisableRqst) {
            tmpl((String) get(r, "m_TmplName")).on = r instanceof OvEmbTmplEnableRqst;
            return staged();
        }
        if (r instanceof OvEmbTmplCommitRqst) {
            tmplsDone = copy(tmpls);
            instrsDone = new HashMap<>(instrs);
        } else if (r instanceof OvEmbTmplUndoRqst) {
            tmpls = copy(tmplsDone);
            instrs = new HashMap<>(instrsDone);
        } else
            throw new UnsupportedOperationException("no answer for " + r.getClass().getSimpleName());
        dirty = false;
        seq++;
        return ok();
    }

    // ---- state

    void touch(Msg m) {
        m.ver = ++seq;
    }

    OvEmbGenericReply staged() {
        dirty = true;
        seq++;
        return ok();
    }

    static <T> T found(T t, String what) {
        if (t == null)
            throw new NoSuchElementException("no " + what);
        return t;
    }

    Msg msg(String id) {
        return found(msgs.get(id), "message " + id);
    }

    Tmpl tmpl(String name) {
        return found(tmpls.get(name), "template " + name);
    }

    static Cond cond(Tmpl t, String name) {
        return found(t.conds.stream().filter(c -> c.name().equals(name)).findFirst().orElse(null), "condition " + name);
    }

    Browser browser(int bid) {
        return found(browsers.get(bid), "BID " + bid);
    }

    int newBrowser(int auth, Socket conn, OvEmbFilterRqst filter) {
        Browser b = new Browser();
        b.auth = auth; b.conn = conn; b.filter = filter;
        browsers.put(nextBid, b);
        return nextBid++;
    }

    static boolean same(String sent, String known) { // the console sends OvEmbCrypto-hexed strings
        StringBuilder hex = new StringBuilder();
        for (byte c : known.getBytes())
            hex.append(String.format("%02x", c));
        return sent.equals(hex.toString());
    }

    /* Server mode: an active message is acknowledged (to the history); else it is deleted. */
    void remove(Msg m, String me) {
        if (server && !m.acked) {
            m.acked = true; m.ackBy = me; m.ackTime = now();
            touch(m);
        } else {
            msgs.remove(m.id);
            seq++;
        }
    }

    void annotate(Msg m, int action, String id, String text, String me) { // 0 add, 1 modify, 2 delete
        if (action == 0) {
            m.anns.add(new OvEmbAnnotation(0, false, true, 0, 0, text, me, now(), String.valueOf(nextAnno++)));
        } else {
            OvEmbAnnotation a = found(m.anns.stream().filter(x -> x.getAnnoId().equals(id)).findFirst().orElse(null), "annotation " + id);
            if (action == 1) {
                a.setOutput(text); a.setTime(now());
            } else if (action == 2)
                m.anns.remove(a);
            else
                throw new IllegalArgumentException("no annotation action " + action);
        }
        touch(m);
    }

    /* Runs the operator-initiated action: running now, then successful or failed with its output as an annotation. */
    void opAction(Msg m, String me) {
        if (m.op.isEmpty())
            throw new IllegalStateException("message " + m.id + " has no operator-initiated action");
        m.opSt = 8;
        touch(m);
        Thread t = new Thread(() -> {
            Run r = run(m.op, 30);
            synchronized (this) {
                m.opSt = (byte) (r.rc() == 0 ? 9 : 2);
                m.anns.add(new OvEmbAnnotation(2, false, true, m.opSt, r.rc(), r.out(), me, now(), String.valueOf(nextAnno++)));
                touch(m);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /* An application on this machine, with its parameters: its output and exit status. */
    static OvEmbExecAction exec(OvEmbExecActionRqst x) throws ReflectiveOperationException {
        String cmd = ((String) get(x, "m_Cmd")).strip(), parms = x.getAddParms();
        Run r = run(parms == null || parms.isBlank() ? cmd : cmd + " " + parms, 60);
        return new OvEmbExecAction(r.out(), r.rc());
    }

    static Run run(String cmd, int seconds) {
        try {
            File f = File.createTempFile("stand-in", ".out");
            try {
                Process p = new ProcessBuilder("/bin/sh", "-c", cmd).redirectErrorStream(true).redirectOutput(f)
                        .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
                boolean done = p.waitFor(seconds, TimeUnit.SECONDS);
                if (!done)
                    p.destroyForcibly();
                String out = new String(Files.readAllBytes(f.toPath()));
                return done ? new Run(out, p.exitValue()) : new Run(out + "[timed out after " + seconds + " s]\n", -1);
            } finally {
                f.delete();
            }
        } catch (IOException | InterruptedException e) {
            return new Run(e.toString(), -1);
        }
    }

    // ---- browsers

    /* The messages of a browser type that pass the filter, oldest first, the latest atMost of them (0: all). */
    List<Msg> view(int browType, OvEmbFilterRqst filter, String me, int atMost) {
        List<Msg> v = msgs.values().stream().filter(m -> m.acked == (browType == 1) && match(filter, m, me))
                .sorted(Comparator.comparingInt(m -> m.received)).toList();
        return atMost > 0 && v.size() > atMost ? v.subList(v.size() - atMost, v.size()) : v;
    }

    /* Mode 1: all lines anew; else what was deleted, changed and new since the BID's last pack. */
    OvEmbMsgPack pack(OvEmbMsgPackRqst x, String me) {
        Browser b = browser(x.getBID());
        boolean all = x.getMode() == 1;
        if (all)
            b.sent.clear();
        Vector<String> deleted = new Vector<>();
        Vector<OvEmbBrowserLine> changed = new Vector<>(), added = new Vector<>();
        Map<String, Integer> now = new HashMap<>();
        for (Msg m : view(x.getBrowType(), b.filter, me, x.getAtMost())) {
            now.put(m.id, m.ver);
            Integer v = b.sent.get(m.id);
            if (v == null)
                added.add(line(m, me));
            else if (v != m.ver)
                changed.add(line(m, me));
        }
        for (String id : b.sent.keySet())
            if (!now.containsKey(id))
                deleted.add(id);
        b.sent = now;
        return new OvEmbMsgPack("", x.getBrowType(), x.getBID(), (byte) (all ? 1 : 0), deleted.size(), changed.size(),
                added.size(), deleted, changed, added);
    }

    static byte own(Msg m, String me) { // 0 unowned, 1 owned by me, 2 by another
        return (byte) (m.owner == null ? 0 : m.owner.equals(me) ? 1 : 2);
    }

    static OvEmbBrowserLine line(Msg m, String me) {
        return new OvEmbBrowserLine(m.id, m.text, m.obj, m.app, m.grp, m.sev, m.received, (byte) 0, (byte) (m.anns.isEmpty() ? 0 : 1),
                (byte) (m.instr.isEmpty() ? 0 : 1), m.instr, (byte) (m.unmatched ? 1 : 0), m.node, m.autoSt, m.opSt, m.sub,
                !m.op.isEmpty(), false, (byte) (m.esc ? 1 : 0), own(m, me));
    }

    static OvEmbMessageDetailsExt details(Msg m, String me) {
        return new OvEmbMessageDetailsExt(m.id, m.text, m.obj, m.app, m.grp, m.node, m.type, m.created, m.sev, m.auto,
                m.autoSt, (byte) 0, false, m.op, m.opSt, (byte) (m.anns.isEmpty() ? 0 : 1), false, m.logOnly, m.unmatched,
                false, false, false, (byte) 0, (byte) (m.instr.isEmpty() ? 0 : 1), m.instr, "", "", m.source, 0, m.orig,
                "", "", m.received, m.ackTime, m.ackBy, false, "", m.node, m.node, (byte) 0, (byte) 0,
                (byte) (m.esc ? 1 : 0), own(m, me), m.acked, m.owner == null ? "" : m.owner, m.owner == null ? 0 : m.ownTime,
                m.escBy, m.escNode, m.escTime, m.anns.size(), m.acked ? 1 : 0);
    }

    /* Counts by severity bit (0..5), then owned by me (6) and by another (7). */
    static int[] count(List<Msg> ms) {
        int[] c = new int[6];
        for (Msg m : ms)
            c[Integer.numberOfTrailingZeros(m.sev)]++;
        return c;
    }

    /* The worst severity of the active messages that p takes; normal when there are none. */
    int worst(Predicate<Msg> p) {
        return msgs.values().stream().filter(m -> !m.acked && p.test(m)).map(m -> (int) m.sev)
                .max(Comparator.comparingInt(RANK::indexOf)).orElse(2);
    }

    /* Whether v is named in names, itself or through a node group named there. */
    boolean in(List<?> names, String v) {
        return names.contains(v) || names.stream().anyMatch(g -> nodeGroups.getOrDefault(g, List.of()).contains(v));
    }

    boolean any(List<?> names, String v) {
        return names == null || names.isEmpty() || in(names, v);
    }

    static boolean like(String text, String pattern) { // '*' or <*> for any text; otherwise a substring
        return pattern == null || Pattern.compile(Arrays.stream(pattern.replace("<*>", "*").split("\\*", -1)).map(Pattern::quote)
                .collect(Collectors.joining(".*")), Pattern.DOTALL).matcher(text).find();
    }

    /* The console sends filters as OvEmbFilterData (quick filters are not used): every criterion switched on must hold. */
    boolean match(OvEmbFilterRqst filter, Msg m, String me) {
        if (filter == null || filter.getBrowserCard().getQuick() >= 0)
            return true;
        OvEmbFilterData f = filter.getBrowserCard().getFilterData();
        int own = m.owner == null ? 1 : m.owner.equals(me) ? 2 : 4; // own code bits: unowned, mine, another's
        return (!f.getOnSelectedMessages() || f.getSelectedMessages().contains(m.id))
                && (!f.getOnUnmatchedMessages() && !f.getOnLoggedOnlyMessages()
                        || f.getOnUnmatchedMessages() && m.unmatched || f.getOnLoggedOnlyMessages() && m.logOnly)
                && (!f.getOnTime() || m.received >= f.getTimeFrom() && m.received <= f.getTimeTo())
                && (f.getOwnCode() == 0 || (f.getOwnCode() & own) != 0)
                && (!f.getOnMessagesTextPattern() || like(m.text, f.getMessagesTextPatternString()))
                && (f.getSeverityCode() == 0 || (f.getSeverityCode() & m.sev) != 0)
                && (!f.getOnSelectedSymbols() || any(f.getNodes(), m.node) && any(f.getMsgGrps(), m.grp))
                && (!f.getOnApplicationOrObjectMessageAttribute() || any(f.getApplications(), m.app) && any(f.getObjects(), m.obj));
    }
}
