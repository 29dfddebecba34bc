#!/usr/bin/env python3
"""Lays out the main source set that the build compiles (phase generate-sources).

target/src-main gets a symbolic link for every file of src/main/java and stubs/java that no
pattern of tools/excluded.txt matches. Patterns are globs on the path below src/main/java
(or stubs/java): `*` stays inside a folder, `**` crosses folders; `#` starts a comment.
The exclusion list holds what does not compile yet; a part leaves it when it compiles.
usage: tools/sources.py <basedir> <build-dir>
"""
import os, re, shutil, sys

base, target = sys.argv[1], sys.argv[2]
out = os.path.join(target, 'src-main')


def pattern(glob):
    rx = ''
    i = 0
    while i < len(glob):
        if glob.startswith('**', i):
            rx += '.*'; i += 2
        elif glob[i] == '*':
            rx += '[^/]*'; i += 1
        else:
            rx += re.escape(glob[i]); i += 1
    return re.compile(rx + '$')


excluded = []
with open(os.path.join(base, 'tools', 'excluded.txt')) as f:
    for line in f:
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.append(pattern(line))

shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root in ('src/main/java', 'stubs/java'):
    top = os.path.join(base, root)
    for folder, _, files in os.walk(top):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, top)
            if any(p.match(rel) for p in excluded):
                left += 1
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.abspath(path), dest)
            kept += 1
print(f'sources.py: {kept} source files in the build, {left} left out by tools/excluded.txt')
