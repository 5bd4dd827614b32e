#!/usr/bin/env python3
"""Writes an R class for each library package from the library's own R.txt, with the values aapt gave the
app (target/R.txt), as the Android Gradle plugin does. Symbols aapt1 could not make (API 31 resources)
get placeholder ids; a styleable index X_android_lStar takes the index of X_lStar."""
import os, re, sys
from collections import defaultdict

target = sys.argv[1]
app = {}
with open(os.path.join(target, "R.txt")) as fh:
    for line in fh:
        parts = line.split(None, 3)
        if len(parts) == 4:
            app[(parts[1], parts[2])] = (parts[0], parts[3].strip())
done = set()
with open(os.path.join(os.path.dirname(__file__), "r-packages.txt")) as fh:
    done.update(l.strip() for l in fh if l.strip())
done.add("selsano.view")
next_id = [0x7f3f0000]


def placeholder(kind, typ, name):
    if kind == "int[]":
        return "{ }"
    if typ == "styleable":
        base = re.sub(r"_android_lStar$", "_lStar", name)
        if (typ, base) in app:
            return app[(typ, base)][1]
        return "0"
    next_id[0] += 1
    return hex(next_id[0])


for aar in sorted(os.listdir(os.path.join(target, "aars"))):
    d = os.path.join(target, "aars", aar)
    rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not (os.path.isfile(rtxt) and os.path.isfile(manifest)) or os.path.getsize(rtxt) == 0:
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    if not m or m.group(1) in done:
        continue
    pkg = m.group(1)
    done.add(pkg)
    types = defaultdict(list)
    with open(rtxt) as fh:
        for line in fh:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, typ, name = parts[0], parts[1], parts[2]
            value = app.get((typ, name), (None, None))[1] or placeholder(kind, typ, name)
            types[typ].append(f"    public static final {kind} {name} = {value.replace('{', 'new int[] {') if kind == 'int[]' else value};")
    out = [f"package {pkg};", "", "public final class R {"]
    for typ, fields in sorted(types.items()):
        out.append(f"  public static final class {typ} {{")
        out.extend("  " + f for f in fields)
        out.append("  }")
    out.append("}")
    path = os.path.join(target, "generated-sources", "r", *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as fh:
        fh.write("\n".join(out) + "\n")
