#!/usr/bin/env python3
"""Flatten an Android dependency set for Maven.

Maven cannot follow AAR dependencies that a POM lists without <type>aar</type>
(it asks for a .jar that does not exist), and it resolves conflicts by
"nearest wins" where Gradle takes the highest version.  This tool:
  1. writes a throw-away POM whose dependencies are the seeds, as <type>pom</type>
     (so only POMs are needed), and runs the *collection-only*
     maven-dependency-plugin:3.8.1:tree -Dverbose on it;
  2. takes the highest version of every groupId:artifactId seen (Gradle-like),
     re-seeds with those and repeats until nothing changes;
  3. reads <packaging> from each chosen POM (aar or jar) and prints a
     <dependency> block (type aar where needed, exclusions *:*) to paste into
     the real pom.xml between the GENERATED markers.
Usage: tools/aar-deps.py seeds.txt [pom.xml]   (seeds: g:a:v per line, # comments)
With pom.xml, the block between the GENERATED and END GENERATED markers is replaced in place;
without it, the block is printed.
Optional 4th field in a seed line pins that version (g:a:v:pin) over higher ones,
or drops that artifact from the output (g:a:v:drop; e.g. a dependency the registry does not serve).
"""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser("~/.m2/repository")

def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = (m.group(1) if m else p).lower()
            n = int(m.group(2)) if m and m.group(2) else 0
            rank = {"alpha": -3, "a": -3, "beta": -2, "b": -2, "rc": -1, "cr": -1}.get(q, 1)
            key.append((rank, n, q))
    while key and key[-1] == (2, 0, ""):
        key.pop()
    return key

def tree(seeds, managed):
    with tempfile.TemporaryDirectory() as d:
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type></dependency>"
            for (g, a), v in sorted(seeds.items()))
        mgmt = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>"
            for (g, a), v in sorted(managed.items()) for t in ("jar", "aar", "pom"))
        open(os.path.join(d, "pom.xml"), "w").write(
            f"""<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>
<version>1</version><packaging>pom</packaging><dependencyManagement><dependencies>{mgmt}</dependencies>
</dependencyManagement><dependencies>{deps}</dependencies></project>""")
        out = os.path.join(d, "tree.txt")
        r = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"),
                            "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
                            "-Dverbose", "-DoutputFile=" + out], capture_output=True, text=True)
        if r.returncode:
            return None, r.stdout + r.stderr
        return open(out).read(), None

def packaging(g, a, v):
    pom = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    txt = open(pom).read()
    m = re.search(r"<packaging>\s*([^<\s]+)\s*</packaging>", txt)
    return m.group(1) if m else "jar"

def main():
    seeds, pins, drops = {}, {}, set()
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        f = line.split(":")
        if len(f) > 3 and f[3] == "drop":
            drops.add((f[0], f[1]))
            continue
        seeds[(f[0], f[1])] = f[2]
        if len(f) > 3 and f[3] == "pin":
            pins[(f[0], f[1])] = f[2]
    chosen = dict(seeds)
    for _ in range(10):
        managed = {k: v for k, v in chosen.items() if k not in seeds or k in pins}
        for _ in range(50):
            txt, err = tree(seeds, managed)
            if txt is not None:
                break
            # Gradle-made POMs use exact ranges like [1.5.1] that Maven cannot always
            # satisfy or reconcile: manage the highest version named and retry.
            hits = re.findall(r"([\w.\-]+):([\w.\-]+):(?:jar|aar|pom):\[?([\w.\-]+)(?:,[\w.\-]+)?\]?", err.split("Could not resolve version conflict among")[-1].split("No versions available for")[-1])
            new = dict(managed)
            for g, a, v in hits:
                k = (g, a)
                if k not in pins and (k not in new or vkey(v) > vkey(new[k])):
                    new[k] = v
            if new == managed:
                sys.exit(err)
            managed = new
            chosen.update(managed)
        best = dict(chosen)
        node = re.compile(r"([\w.\-]+):([\w.\-]+):(?:[\w\-]+):(?:[\w\-]+:)?([\w.\-]+):(?:compile|runtime|provided|test|system)([^\n]*)")
        for m in node.finditer(txt):
            g, a, v, rest = m.groups()
            if g == "x" and a == "x":
                continue
            vs = [v] + re.findall(r"managed from \[?([\w.\-]+)", rest)
            k = (g, a)
            for v in vs:
                if k in pins:
                    best[k] = pins[k]
                elif k not in best or vkey(v) > vkey(best[k]):
                    best[k] = v
        if best == chosen:
            break
        chosen = best
    out = ["    <!-- GENERATED by tools/aar-deps.py from tools/seeds.txt: do not edit by hand -->"]
    chosen = {k: v for k, v in chosen.items() if k not in drops}
    for (g, a), v in sorted(chosen.items()):
        p = packaging(g, a, v)
        typ = "<type>aar</type>" if p == "aar" else ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    out.append("    <!-- END GENERATED -->")
    block = "\n".join(out)
    if len(sys.argv) > 2:
        pom = open(sys.argv[2]).read()
        new, n = re.subn(r"    <!-- GENERATED by tools/aar-deps.py.*?<!-- END GENERATED -->", lambda m: block, pom, flags=re.S)
        if n != 1:
            sys.exit("pom.xml has no GENERATED block")
        open(sys.argv[2], "w").write(new)
    else:
        print(block)
    sys.stderr.write(f"{len(chosen)} artifacts, {sum(1 for (g,a),v in chosen.items() if packaging(g,a,v)=='aar')} AARs\n")

main()
